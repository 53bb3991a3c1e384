/*
 * Injects BleSearchMainFragment from BleSearchModule, which is not the BleSearchModule2 that
 * BleSearchComponent uses, and AppComponent, through Dagger's default builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BleSearchModule
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleSearchMainFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BleSearchModule::class], dependencies = [AppComponent::class])
interface BleSearchMainComponent {
    fun inject(fragment: BleSearchMainFragment)
}

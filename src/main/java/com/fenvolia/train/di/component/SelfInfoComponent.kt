/*
 * Injects the personal info screen under mine, using SelfInfoModule and the bindings AppComponent
 * exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.SelfInfoModule
import com.fenvolia.train.mvp.ui.fragment.mine.selfinfo.SelfInfoFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [SelfInfoModule::class], dependencies = [AppComponent::class])
interface SelfInfoComponent {
    fun inject(fragment: SelfInfoFragment)
}

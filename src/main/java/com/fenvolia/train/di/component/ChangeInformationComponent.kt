/*
 * Fills ChangeInformationFragment's injected members from ChangeInformationModule and
 * AppComponent; the default generated builder needs the AppComponent before build().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ChangeInformationModule
import com.fenvolia.train.mvp.ui.fragment.ChangeInformationFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [ChangeInformationModule::class], dependencies = [AppComponent::class])
interface ChangeInformationComponent {
    fun inject(fragment: ChangeInformationFragment)
}

/*
 * Supplies BleUseHelpFragment's @Inject members from BleUseHelpModule and the AppComponent
 * dependency through Dagger's default generated builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BleUseHelpModule
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleUseHelpFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BleUseHelpModule::class], dependencies = [AppComponent::class])
interface BleUseHelpComponent {
    fun inject(fragment: BleUseHelpFragment)
}

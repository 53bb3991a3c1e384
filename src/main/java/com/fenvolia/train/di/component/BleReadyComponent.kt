/*
 * Provides BleReadyFragment's @Inject members from BleReadyModule and AppComponent, built through
 * DaggerBleReadyComponent.builder() since no companion is declared.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BleReadyModule
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleReadyFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BleReadyModule::class], dependencies = [AppComponent::class])
interface BleReadyComponent {
    fun inject(fragment: BleReadyFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // Declared as module, which is the name callers must use on this builder.
        fun module(module: BleReadyModule): Builder

        fun build(): BleReadyComponent
    }
}

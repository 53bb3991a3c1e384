/*
 * Gives BleSearchDeviceFragment its dependencies from BleSearchDeviceModule and AppComponent,
 * assembled through the declared builder that the companion returns.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BleSearchDeviceModule
import com.fenvolia.train.mvp.ui.fragment.bleluggage.BleSearchDeviceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BleSearchDeviceModule::class], dependencies = [AppComponent::class])
interface BleSearchDeviceComponent {
    fun inject(fragment: BleSearchDeviceFragment)

    /**
     * Dagger implements this interface in DaggerBleSearchDeviceComponent, and these are the setter
     * names callers see.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun bleSearchDeviceModule(module: BleSearchDeviceModule): Builder

        // Throws IllegalStateException if appComponent was not set.
        fun build(): BleSearchDeviceComponent
    }

    companion object {
        /** the screen asks the component itself for its builder */
        fun builder(): Builder = DaggerBleSearchDeviceComponent.builder()
    }
}

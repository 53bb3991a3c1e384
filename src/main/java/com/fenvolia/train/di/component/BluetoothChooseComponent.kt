/*
 * Injects BluetoothChooseFragment from BluetoothChooseModule and AppComponent, built through the
 * declared builder the companion hands out.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BluetoothChooseModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothChooseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BluetoothChooseModule::class], dependencies = [AppComponent::class])
interface BluetoothChooseComponent {
    fun inject(fragment: BluetoothChooseFragment)

    /**
     * Dagger implements this in DaggerBluetoothChooseComponent with exactly these setter names.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun bluetoothChooseModule(module: BluetoothChooseModule): Builder

        // Throws IllegalStateException when appComponent was never called.
        fun build(): BluetoothChooseComponent
    }

    companion object {
        /** the screen asks the component itself for its builder */
        fun builder(): Builder = DaggerBluetoothChooseComponent.builder()
    }
}

/*
 * Injects BluetoothRingFragment with objects from BluetoothRingModule and the AppComponent
 * dependency through Dagger's default builder.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BluetoothRingModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothRingFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BluetoothRingModule::class], dependencies = [AppComponent::class])
interface BluetoothRingComponent {
    fun inject(fragment: BluetoothRingFragment)
}

/*
 * Fills BluetoothDeviceFragment's @Inject members from BluetoothDeviceModule and the AppComponent
 * that the default generated builder must receive before build().
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BluetoothDeviceModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothDeviceFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BluetoothDeviceModule::class], dependencies = [AppComponent::class])
interface BluetoothDeviceComponent {
    fun inject(fragment: BluetoothDeviceFragment)
}

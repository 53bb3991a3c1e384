/*
 * Supplies BluetoothReadyFragment from BluetoothReadyModule and AppComponent; each build() yields
 * a separate component, so @FragmentScope objects are not shared between builds.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BluetoothReadyModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothReadyFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BluetoothReadyModule::class], dependencies = [AppComponent::class])
interface BluetoothReadyComponent {
    fun inject(fragment: BluetoothReadyFragment)
}

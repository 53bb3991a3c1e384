/*
 * Provides BluetoothSettingFragment's @Inject members from BluetoothSettingModule plus
 * AppComponent, and build() throws IllegalStateException if the AppComponent was not given.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BluetoothSettingModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothSettingFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BluetoothSettingModule::class], dependencies = [AppComponent::class])
interface BluetoothSettingComponent {
    fun inject(fragment: BluetoothSettingFragment)
}

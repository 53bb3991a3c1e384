/*
 * Resolves BluetoothSearchFragment's dependencies from BluetoothSearchModule and AppComponent;
 * inject must run before the fragment reads any injected field.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.BluetoothSearchModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothSearchFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [BluetoothSearchModule::class], dependencies = [AppComponent::class])
interface BluetoothSearchComponent {
    fun inject(fragment: BluetoothSearchFragment)
}

/*
 * Fragment-scoped Dagger graph joining MapModule with AppComponent's exposed bindings for
 * BluetoothMapFragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MapModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothMapFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [MapModule::class], dependencies = [AppComponent::class])
interface MapComponent {
    /**
     * Call after building with an AppComponent, without which build() throws.
     */
    fun inject(fragment: BluetoothMapFragment)
}

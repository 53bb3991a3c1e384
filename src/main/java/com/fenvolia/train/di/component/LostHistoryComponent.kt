/*
 * Fragment-scoped Dagger graph from LostHistoryModule and AppComponent's exposed bindings, serving
 * BluetoothLostHistoryFragment.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.LostHistoryModule
import com.fenvolia.train.mvp.ui.fragment.electron.BluetoothLostHistoryFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [LostHistoryModule::class], dependencies = [AppComponent::class])
interface LostHistoryComponent {
    fun inject(fragment: BluetoothLostHistoryFragment)
}

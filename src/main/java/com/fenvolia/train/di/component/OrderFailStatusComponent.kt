/*
 * Fragment-scoped Dagger graph from OrderFailStatusModule and the bindings AppComponent exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.OrderFailStatusModule
import com.fenvolia.train.mvp.ui.fragment.OrderFailStatusFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [OrderFailStatusModule::class], dependencies = [AppComponent::class])
interface OrderFailStatusComponent {
    fun inject(fragment: OrderFailStatusFragment)
}

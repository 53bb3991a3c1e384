/*
 * Fragment-scoped Dagger graph from MoneyBagModule and the bindings AppComponent exposes.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.MoneyBagModule
import com.fenvolia.train.mvp.ui.fragment.mine.moneybag.MoneyBagFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [MoneyBagModule::class], dependencies = [AppComponent::class])
interface MoneyBagComponent {
    fun inject(fragment: MoneyBagFragment)
}

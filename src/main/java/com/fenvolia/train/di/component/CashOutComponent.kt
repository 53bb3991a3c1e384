/*
 * Injects CashOutFragment from CashOutModule and the AppComponent dependency, with @FragmentScope
 * bindings kept once per component.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CashOutModule
import com.fenvolia.train.mvp.ui.fragment.mine.moneybag.CashOutFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(modules = [CashOutModule::class], dependencies = [AppComponent::class])
interface CashOutComponent {
    fun inject(fragment: CashOutFragment)
}

/*
 * Pairs TradingModule with AppComponent; the default builder needs appComponent before build(), or
 * Dagger's generated code throws.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.TradingModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.TradingClosedFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** TradingClosedFragment's component (Dagger writes DaggerTradingComponent) */
@FragmentScope
@Component(modules = [TradingModule::class], dependencies = [AppComponent::class])
interface TradingComponent {
    fun inject(fragment: TradingClosedFragment)
}

/*
 * Injects TransactionCancelFragmentFragment from CommodityModule and AppComponent; the component
 * and module names do not follow the fragment's, so callers build DaggerCommodityComponent2.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CommodityModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.TransactionCancelFragmentFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** TransactionCancelFragmentFragment's component (Dagger writes DaggerCommodityComponent2) */
@FragmentScope
@Component(modules = [CommodityModule::class], dependencies = [AppComponent::class])
interface CommodityComponent2 {
    fun inject(fragment: TransactionCancelFragmentFragment)
}

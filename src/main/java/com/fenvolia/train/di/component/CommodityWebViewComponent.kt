/*
 * Feeds CommodityWebViewFragment from CommodityWebViewModule and AppComponent; each build() makes
 * a fresh component that holds its own @FragmentScope objects.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CommodityWebViewModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityWebViewFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** CommodityWebViewFragment's component (Dagger writes DaggerCommodityWebViewComponent) */
@FragmentScope
@Component(modules = [CommodityWebViewModule::class], dependencies = [AppComponent::class])
interface CommodityWebViewComponent {
    fun inject(fragment: CommodityWebViewFragment)
}

/*
 * Supplies CommodityLogisticsFragment's @Inject members from CommodityLogisticsModule and
 * AppComponent; the default builder throws IllegalStateException from build() if the AppComponent
 * was not set.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.CommodityLogisticsModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.CommodityLogisticsFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** CommodityLogisticsFragment's component (Dagger writes DaggerCommodityLogisticsComponent) */
@FragmentScope
@Component(modules = [CommodityLogisticsModule::class], dependencies = [AppComponent::class])
interface CommodityLogisticsComponent {
    fun inject(fragment: CommodityLogisticsFragment)
}

/*
 * Fills AllRefundSalesFragment's injected fields from AllRefundSalesModule plus AppComponent; the
 * fragment has to call inject before touching any of them, since they stay unset until then.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.AllRefundSalesModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.AllRefundSalesFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** AllRefundSalesFragment's component (Dagger writes DaggerAllRefundSalesComponent) */
@FragmentScope
@Component(modules = [AllRefundSalesModule::class], dependencies = [AppComponent::class])
interface AllRefundSalesComponent {
    fun inject(fragment: AllRefundSalesFragment)
}

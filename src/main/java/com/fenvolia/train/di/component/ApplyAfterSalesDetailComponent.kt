/*
 * Populates ApplyAfterSalesDetailFragment's @Inject members with objects from
 * ApplyAfterSalesDetailModule and AppComponent; build() on the generated builder throws
 * IllegalStateException if the AppComponent was not given.
 */
package com.fenvolia.train.di.component

import com.fenvolia.train.di.module.ApplyAfterSalesDetailModule
import com.fenvolia.train.mvp.ui.fragment.mine.mycommodity.ApplyAfterSalesDetailFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import dagger.Component

/** ApplyAfterSalesDetailFragment's component (Dagger writes DaggerApplyAfterSalesDetailComponent) */
@FragmentScope
@Component(modules = [ApplyAfterSalesDetailModule::class], dependencies = [AppComponent::class])
interface ApplyAfterSalesDetailComponent {
    fun inject(fragment: ApplyAfterSalesDetailFragment)
}

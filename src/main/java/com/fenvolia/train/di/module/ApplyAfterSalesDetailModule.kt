/*
 * Binds the after-sales detail view passed in to its contract.view type and the concrete model to
 * ApplyAfterSalesDetailModelApi.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.view.ApplyAfterSalesDetailView
import com.fenvolia.train.mvp.contract.ApplyAfterSalesDetailModelApi
import com.fenvolia.train.mvp.model.ApplyAfterSalesDetailModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** ApplyAfterSalesDetailFragment: its view and model */
@Module
class ApplyAfterSalesDetailModule(private val view: ApplyAfterSalesDetailView) {
    @FragmentScope
    @Provides
    fun provideApplyAfterSalesDetailView(): ApplyAfterSalesDetailView = view

    @FragmentScope
    @Provides
    fun provideApplyAfterSalesDetailModel(model: ApplyAfterSalesDetailModel): ApplyAfterSalesDetailModelApi = model
}

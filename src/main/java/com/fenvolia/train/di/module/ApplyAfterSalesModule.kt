/*
 * Binds the after-sales view passed in to its contract.view type and the concrete model to
 * ApplyAfterSalesModelApi, scoped per component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.view.ApplyAfterSalesView
import com.fenvolia.train.mvp.contract.ApplyAfterSalesModelApi
import com.fenvolia.train.mvp.model.ApplyAfterSalesModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** ApplyAfterSalesFragment: its view and model */
@Module
class ApplyAfterSalesModule(private val view: ApplyAfterSalesView) {
    @FragmentScope
    @Provides
    fun provideApplyAfterSalesView(): ApplyAfterSalesView = view

    /**
     * Dagger must be able to resolve the model parameter itself, or this binding will not compile.
     */
    @FragmentScope
    @Provides
    fun provideApplyAfterSalesModel(model: ApplyAfterSalesModel): ApplyAfterSalesModelApi = model
}

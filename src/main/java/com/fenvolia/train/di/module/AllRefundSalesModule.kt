/*
 * Binds the refund sales view passed in and the concrete model to their contract.mvp interfaces,
 * each scoped to the fragment component.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.AllRefundSalesModel
import com.fenvolia.train.contract.mvp.AllRefundSalesView
import com.fenvolia.train.mvp.model.AllRefundSalesModel as AllRefundSalesModelImpl
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** AllRefundSalesFragment: its view and model */
@Module
class AllRefundSalesModule(private val view: AllRefundSalesView) {
    @FragmentScope
    @Provides
    fun provideAllRefundSalesView(): AllRefundSalesView = view

    /**
     * The concrete model is imported under an alias because it shares the contract's simple name.
     */
    @FragmentScope
    @Provides
    fun provideAllRefundSalesModel(model: AllRefundSalesModelImpl): AllRefundSalesModel = model
}

/*
 * Binds, within one fragment-scoped component, the success screen's view supplied to the
 * constructor and the success model as its contract interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RequestRefundSuccessContract
import com.fenvolia.train.core.contract.RequestRefundSuccessView
import com.fenvolia.train.mvp.model.RequestRefundSuccessModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** RequestRefundSuccessFragment: its view and model */
@Module
class RequestRefundSuccessModule(private val view: RequestRefundSuccessView) {
    @FragmentScope
    @Provides
    fun provideRequestRefundSuccessView(): RequestRefundSuccessView = view

    /**
     * Requests for the contract type receive this model, so Dagger must be able to build the model
     * class.
     */
    @FragmentScope
    @Provides
    fun provideRequestRefundSuccessModel(model: RequestRefundSuccessModel): RequestRefundSuccessContract = model
}

/*
 * Hands a fragment-scoped Dagger component the refund-request view given at construction and the
 * model exposed as its contract.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RequestRefundContract
import com.fenvolia.train.core.contract.RequestRefundView
import com.fenvolia.train.mvp.model.RequestRefundModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** RequestRefundFragment: its view and model */
@Module
class RequestRefundModule(private val view: RequestRefundView) {
    /**
     * Returns the constructor's view unchanged, and the scope caches it per component.
     */
    @FragmentScope
    @Provides
    fun provideRequestRefundView(): RequestRefundView = view

    @FragmentScope
    @Provides
    fun provideRequestRefundModel(model: RequestRefundModel): RequestRefundContract = model
}

/*
 * Binds RefundDetailView from the constructor and exposes the fully qualified mvp.model
 * RefundDetailModel as the same-named core.contract interface.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RefundDetailModel
import com.fenvolia.train.core.contract.RefundDetailView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class RefundDetailModule(private val view: RefundDetailView) {
    @FragmentScope
    @Provides
    fun provideRefundDetailView(): RefundDetailView = view

    @FragmentScope
    @Provides
    fun provideRefundDetailModel(model: com.fenvolia.train.mvp.model.RefundDetailModel): RefundDetailModel = model
}

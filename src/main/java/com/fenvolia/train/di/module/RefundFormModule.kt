package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RefundFormContract
import com.fenvolia.train.core.contract.RefundFormView
import com.fenvolia.train.mvp.model.RefundFormModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the refunds tab of my tickets: binds the screen as its view and the model to its contract. */
@Module
class RefundFormModule(private val view: RefundFormView) {
    @FragmentScope
    @Provides
    fun provideRefundFormView(): RefundFormView = view

    @FragmentScope
    @Provides
    fun provideRefundFormModel(model: RefundFormModel): RefundFormContract = model
}

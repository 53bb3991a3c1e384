package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.PendingPaymentModel
import com.fenvolia.train.feature.contract.PendingPaymentView
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the to-pay tab of my tickets: binds the screen as its view and the model to its contract. */
@Module
class PendingPaymentModule(private val view: PendingPaymentView) {
    @FragmentScope
    @Provides
    fun providePendingPaymentView(): PendingPaymentView = view

    @FragmentScope
    @Provides
    fun providePendingPaymentModel(model: com.fenvolia.train.mvp.model.PendingPaymentModel): PendingPaymentModel = model
}

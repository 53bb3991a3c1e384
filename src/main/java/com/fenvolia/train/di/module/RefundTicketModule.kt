package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.RefundTicketContract
import com.fenvolia.train.core.contract.RefundTicketView
import com.fenvolia.train.mvp.model.RefundTicketModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the refund explanation screen: binds the screen as its view and the model to its contract. */
@Module
class RefundTicketModule(private val view: RefundTicketView) {
    @FragmentScope
    @Provides
    fun provideRefundTicketView(): RefundTicketView = view

    @FragmentScope
    @Provides
    fun provideRefundTicketModel(model: RefundTicketModel): RefundTicketContract = model
}

package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.TicketOrderDetailContract
import com.fenvolia.train.core.contract.TicketOrderDetailView
import com.fenvolia.train.mvp.model.TicketOrderDetailModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket order's detail: binds the screen as its view and the model to its contract. */
@Module
class TicketOrderDetailModule(private val view: TicketOrderDetailView) {
    @FragmentScope
    @Provides
    fun provideTicketOrderDetailView(): TicketOrderDetailView = view

    @FragmentScope
    @Provides
    fun provideTicketOrderDetailModel(model: TicketOrderDetailModel): TicketOrderDetailContract = model
}

package com.fenvolia.train.di.module

import com.fenvolia.train.contract.mvp.TicketListView
import com.fenvolia.train.contract.mvp.TicketOrderListModel
import com.fenvolia.train.mvp.model.AllTicketModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the all-tickets tab of my tickets: binds the screen as its view and the model to its contract. */
@Module
class AllTicketModule(private val view: TicketListView) {
    @FragmentScope
    @Provides
    fun provideAllTicketView(): TicketListView = view

    @FragmentScope
    @Provides
    fun provideAllTicketModel(model: AllTicketModel): TicketOrderListModel = model
}

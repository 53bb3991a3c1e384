package com.fenvolia.train.mvp.ui.fragment.home.ticket.di.module

import com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service.TicketCustomerServiceModelContract
import com.fenvolia.train.mvp.ui.fragment.home.ticket.contract.service.TicketCustomerServiceViewContract
import com.fenvolia.train.mvp.ui.fragment.home.ticket.mvp.model.TicketCustomerServiceModel
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the add-on service choice screen: binds the screen as its view and the model to its contract. */
@Module
class TicketCustomerServiceModule(private val view: TicketCustomerServiceViewContract) {
    @FragmentScope
    @Provides
    fun provideTicketCustomerServiceView(): TicketCustomerServiceViewContract = view

    @FragmentScope
    @Provides
    fun provideTicketCustomerServiceModel(model: TicketCustomerServiceModel): TicketCustomerServiceModelContract = model
}

package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TicketServiceProtocolContract
import com.fenvolia.train.mvp.model.TicketServiceProtocolModel
import com.fenvolia.train.mvp.presenter.TicketServiceProtocolPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket service agreement screen: binds the screen as its view and the model to its contract. */
@Module
class TicketServiceProtocolModule(private val view: TicketServiceProtocolContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketServiceProtocolView(): TicketServiceProtocolContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketServiceProtocolModel(model: TicketServiceProtocolModel): TicketServiceProtocolContract.Model = model

    /** the presenter has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideTicketServiceProtocolPresenter(model: TicketServiceProtocolContract.Model, view: TicketServiceProtocolContract.View): TicketServiceProtocolPresenter = TicketServiceProtocolPresenter(model, view)
}

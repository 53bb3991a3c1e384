package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TicketUpdatExplainContract
import com.fenvolia.train.mvp.model.TicketUpdatExplainModel
import com.fenvolia.train.mvp.presenter.TicketUpdatExplainPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket change explanation screen: binds the screen as its view and the model to its contract. */
@Module
class TicketUpdatExplainModule(private val view: TicketUpdatExplainContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketUpdatExplainView(): TicketUpdatExplainContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketUpdatExplainModel(model: TicketUpdatExplainModel): TicketUpdatExplainContract.Model = model

    /** the presenter has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideTicketUpdatExplainPresenter(model: TicketUpdatExplainContract.Model, view: TicketUpdatExplainContract.View): TicketUpdatExplainPresenter = TicketUpdatExplainPresenter(model, view)
}

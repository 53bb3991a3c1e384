package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TikcetGrabbingExplainContract
import com.fenvolia.train.mvp.model.TikcetGrabbingExplainModel
import com.fenvolia.train.mvp.presenter.TikcetGrabbingExplainPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket grabbing explanation screen: binds the screen as its view and the model to its contract. */
@Module
class TicketGrabbingExplainModule(private val view: TikcetGrabbingExplainContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketGrabbingExplainView(): TikcetGrabbingExplainContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketGrabbingExplainModel(model: TikcetGrabbingExplainModel): TikcetGrabbingExplainContract.Model = model

    /** the presenter has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideTicketGrabbingExplainPresenter(model: TikcetGrabbingExplainContract.Model, view: TikcetGrabbingExplainContract.View): TikcetGrabbingExplainPresenter = TikcetGrabbingExplainPresenter(model, view)
}

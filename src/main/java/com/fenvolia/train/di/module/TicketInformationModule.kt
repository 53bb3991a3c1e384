package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TicketInformationContract
import com.fenvolia.train.mvp.model.TicketInformationModel
import com.fenvolia.train.mvp.presenter.TicketInformationPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/** Dagger module of the ticket fill-in: binds the screen as its view and the model to its contract. */
@Module
class TicketInformationModule(private val view: TicketInformationContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketInformationView(): TicketInformationContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketInformationModel(model: TicketInformationModel): TicketInformationContract.Model = model

    /** the presenter has no @Inject constructor: built here, with the fields it reads */
    @FragmentScope
    @Provides
    fun provideTicketInformationPresenter(model: TicketInformationContract.Model, view: TicketInformationContract.View, errorHandler: RxErrorHandler): TicketInformationPresenter =
        TicketInformationPresenter(model, view).apply { this.mErrorHandler = errorHandler }
}

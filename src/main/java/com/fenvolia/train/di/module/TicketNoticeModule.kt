package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TicketNoticeContract
import com.fenvolia.train.mvp.model.TicketNoticeModel
import com.fenvolia.train.mvp.presenter.TicketNoticePresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides

/** Dagger module of the ticket notice screen: binds the screen as its view and the model to its contract. */
@Module
class TicketNoticeModule(private val view: TicketNoticeContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketNoticeView(): TicketNoticeContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketNoticeModel(model: TicketNoticeModel): TicketNoticeContract.Model = model

    /** the presenter has no @Inject constructor */
    @FragmentScope
    @Provides
    fun provideTicketNoticePresenter(model: TicketNoticeContract.Model, view: TicketNoticeContract.View): TicketNoticePresenter = TicketNoticePresenter(model, view)
}

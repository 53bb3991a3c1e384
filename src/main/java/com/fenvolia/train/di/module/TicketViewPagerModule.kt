package com.fenvolia.train.di.module

import com.fenvolia.train.feature.contract.TicketViewPagerContract
import com.fenvolia.train.mvp.model.TicketViewPagerModel
import com.fenvolia.train.mvp.presenter.TicketViewPagerPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/** Dagger module of the my tickets screen: binds the screen as its view and the model to its contract. */
@Module
class TicketViewPagerModule(private val view: TicketViewPagerContract.View) {
    @FragmentScope
    @Provides
    fun provideTicketViewPagerView(): TicketViewPagerContract.View = view

    @FragmentScope
    @Provides
    fun provideTicketViewPagerModel(model: TicketViewPagerModel): TicketViewPagerContract.Model = model

    /** the presenter has no @Inject constructor: built here, with the fields it reads */
    @FragmentScope
    @Provides
    fun provideTicketViewPagerPresenter(model: TicketViewPagerContract.Model, view: TicketViewPagerContract.View, errorHandler: RxErrorHandler): TicketViewPagerPresenter =
        TicketViewPagerPresenter(model, view).apply { this.mErrorHandler = errorHandler }
}

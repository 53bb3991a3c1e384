package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.GrabVotesListContract
import com.fenvolia.train.core.contract.GrabVotesListContractModel
import com.fenvolia.train.mvp.model.GrabVotesListModel
import com.fenvolia.train.mvp.presenter.GrabVotesListPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

/** Dagger module of the list of grabbing tasks: the screen as its view, and its model. */
@Module
class GrabVotesListModule(private val view: GrabVotesListContract) {
    @FragmentScope
    @Provides
    fun provideGrabVotesListView(): GrabVotesListContract = view

    @FragmentScope
    @Provides
    fun provideGrabVotesListModel(model: GrabVotesListModel): GrabVotesListContractModel = model

    /** the presenter has no @Inject constructor: it is built here, then its @Inject fields are filled */
    @FragmentScope
    @Provides
    fun provideGrabVotesListPresenter(model: GrabVotesListContractModel, view: GrabVotesListContract, injector: MembersInjector<GrabVotesListPresenter>): GrabVotesListPresenter =
        GrabVotesListPresenter(model, view).also { injector.injectMembers(it) }
}

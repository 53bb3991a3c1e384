/*
 * Binds the help-center question list for Dagger: the view passed in at construction, a model
 * exposed through HelpCenterQuestionListContractModel, and a presenter assembled from the two.
 * Every binding is FragmentScope, so one component hands out a single instance of each.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.HelpCenterQuestionListContractModel
import com.fenvolia.train.core.contract.HelpCenterQuestionListView
import com.fenvolia.train.mvp.model.HelpCenterQuestionListModel
import com.fenvolia.train.mvp.presenter.HelpCenterQuestionListPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class HelpCenterQuestionListModule(private val view: HelpCenterQuestionListView) {
    @FragmentScope
    @Provides
    fun provideHelpCenterQuestionListView(): HelpCenterQuestionListView = view

    /**
     * Dagger must be able to make HelpCenterQuestionListModel from its own bindings; this method
     * only exposes that object under the contract type.
     */
    @FragmentScope
    @Provides
    fun provideHelpCenterQuestionListModel(model: HelpCenterQuestionListModel): HelpCenterQuestionListContractModel = model

    @FragmentScope
    @Provides
    fun provideHelpCenterQuestionListPresenter(model: HelpCenterQuestionListContractModel, view: HelpCenterQuestionListView, injector: MembersInjector<HelpCenterQuestionListPresenter>): HelpCenterQuestionListPresenter =
        HelpCenterQuestionListPresenter(model, view).also { injector.injectMembers(it) }
}

/*
 * Wires the help-center-info screen: the HelpCenterInfoView given to the constructor,
 * HelpCenterInfoModel narrowed to its contract, and a presenter made from both. Under
 * FragmentScope, each binding is created once per component and then reused.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.HelpCenterInfoContractModel
import com.fenvolia.train.core.contract.HelpCenterInfoView
import com.fenvolia.train.mvp.model.HelpCenterInfoModel
import com.fenvolia.train.mvp.presenter.HelpCenterInfoPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class HelpCenterInfoModule(private val view: HelpCenterInfoView) {
    @FragmentScope
    @Provides
    fun provideHelpCenterInfoView(): HelpCenterInfoView = view

    @FragmentScope
    @Provides
    fun provideHelpCenterInfoModel(model: HelpCenterInfoModel): HelpCenterInfoContractModel = model

    @FragmentScope
    @Provides
    fun provideHelpCenterInfoPresenter(model: HelpCenterInfoContractModel, view: HelpCenterInfoView, injector: MembersInjector<HelpCenterInfoPresenter>): HelpCenterInfoPresenter =
        HelpCenterInfoPresenter(model, view).also { injector.injectMembers(it) }
}

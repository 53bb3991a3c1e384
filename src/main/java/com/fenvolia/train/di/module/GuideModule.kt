/*
 * Puts one Guide screen into the Dagger graph, with the scoped GuideContract view taken from the
 * constructor and the Dagger-built GuideModel exposed as its contract. Both then feed the
 * presenter provider, which builds the GuidePresenter.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.GuideContract
import com.fenvolia.train.core.contract.GuideContractModel
import com.fenvolia.train.mvp.model.GuideModel
import com.fenvolia.train.mvp.presenter.GuidePresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class GuideModule(private val view: GuideContract) {
    @FragmentScope
    @Provides
    fun provideGuideView(): GuideContract = view

    @FragmentScope
    @Provides
    fun provideGuideModel(model: GuideModel): GuideContractModel = model

    @FragmentScope
    @Provides
    fun provideGuidePresenter(model: GuideContractModel, view: GuideContract, injector: MembersInjector<GuidePresenter>): GuidePresenter =
        GuidePresenter(model, view).also { injector.injectMembers(it) }
}

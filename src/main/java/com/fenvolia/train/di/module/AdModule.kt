/*
 * Supplies the ad screen's view, model and presenter; the view is whatever object was passed to
 * the constructor.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.AdModel
import com.fenvolia.train.mvp.contract.AdView
import com.fenvolia.train.mvp.presenter.AdPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class AdModule(private val view: AdView) {
    @FragmentScope
    @Provides
    fun provideAdView(): AdView = view

    @FragmentScope
    @Provides
    fun provideAdModel(model: com.fenvolia.train.mvp.model.AdModel): AdModel = model

    @FragmentScope
    @Provides
    fun provideAdPresenter(model: AdModel, view: AdView, injector: MembersInjector<AdPresenter>): AdPresenter =
        AdPresenter(model, view).also { injector.injectMembers(it) }
}

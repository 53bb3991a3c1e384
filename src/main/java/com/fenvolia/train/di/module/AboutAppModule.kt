/*
 * Supplies the about-app screen's view, model and presenter, binding concrete classes to their
 * contract interfaces.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.AboutAppModel
import com.fenvolia.train.mvp.contract.AboutAppView
import com.fenvolia.train.mvp.presenter.AboutAppPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class AboutAppModule(private val view: AboutAppView) {
    @FragmentScope
    @Provides
    fun provideAboutAppView(): AboutAppView = view

    @FragmentScope
    @Provides
    fun provideAboutAppModel(model: com.fenvolia.train.mvp.model.AboutAppModel): AboutAppModel = model

    @FragmentScope
    @Provides
    fun provideAboutAppPresenter(model: AboutAppModel, view: AboutAppView, injector: MembersInjector<AboutAppPresenter>): AboutAppPresenter =
        AboutAppPresenter(model, view).also { injector.injectMembers(it) }
}

/*
 * Dagger module for a fragment-scoped component: the view passed in and the model bound as
 * WebViewContract feed a presenter that is constructed here and then member-injected.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.WebViewContract
import com.fenvolia.train.core.contract.WebViewView
import com.fenvolia.train.mvp.model.WebViewModel
import com.fenvolia.train.mvp.presenter.WebViewPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class WebViewModule(private val view: WebViewView) {
    @FragmentScope
    @Provides
    fun provideWebViewView(): WebViewView = view

    @FragmentScope
    @Provides
    fun provideWebViewModel(model: WebViewModel): WebViewContract = model

    @FragmentScope
    @Provides
    fun provideWebViewPresenter(model: WebViewContract, view: WebViewView, injector: MembersInjector<WebViewPresenter>): WebViewPresenter =
        WebViewPresenter(model, view).also { injector.injectMembers(it) }
}

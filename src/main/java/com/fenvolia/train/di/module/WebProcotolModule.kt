/*
 * Dagger module for a fragment-scoped component: the view passed in and the model bound as
 * WebProcotolContract feed a presenter that is constructed here and then member-injected.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.WebProcotolContract
import com.fenvolia.train.core.contract.WebProcotolView
import com.fenvolia.train.mvp.model.WebProcotolModel
import com.fenvolia.train.mvp.presenter.WebProcotolPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.MembersInjector
import dagger.Module
import dagger.Provides

@Module
class WebProcotolModule(private val view: WebProcotolView) {
    @FragmentScope
    @Provides
    fun provideWebProcotolView(): WebProcotolView = view

    @FragmentScope
    @Provides
    fun provideWebProcotolModel(model: WebProcotolModel): WebProcotolContract = model

    @FragmentScope
    @Provides
    fun provideWebProcotolPresenter(model: WebProcotolContract, view: WebProcotolView, injector: MembersInjector<WebProcotolPresenter>): WebProcotolPresenter =
        WebProcotolPresenter(model, view).also { injector.injectMembers(it) }
}

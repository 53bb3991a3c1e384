package com.fenvolia.train.di.module

import com.fenvolia.train.mvp.contract.AccountManagerModel
import com.fenvolia.train.mvp.contract.AccountManagerView
import com.fenvolia.train.mvp.presenter.AccountManagerPresenter
import com.jess.arms.di.scope.FragmentScope
import dagger.Module
import dagger.Provides
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/** Dagger module of the railway account manager: binds the screen as its view and the model to its contract. */
@Module
class AccountManagerModule(private val view: AccountManagerView) {
    @FragmentScope
    @Provides
    fun provideAccountManagerView(): AccountManagerView = view

    @FragmentScope
    @Provides
    fun provideAccountManagerModel(model: com.fenvolia.train.mvp.model.AccountManagerModel): AccountManagerModel = model

    /** the presenter has no @Inject constructor: built here, with the fields it reads */
    @FragmentScope
    @Provides
    fun provideAccountManagerPresenter(model: AccountManagerModel, view: AccountManagerView, errorHandler: RxErrorHandler): AccountManagerPresenter =
        AccountManagerPresenter(model, view).apply { this.mErrorHandler = errorHandler }
}

/*
 * Dagger module for the error activity, giving its view and model under the activity scope, so
 * each activity component keeps one of each.
 */
package com.fenvolia.train.di.module

import com.fenvolia.train.core.contract.ErrorContractModel
import com.fenvolia.train.core.contract.ErrorView
import com.fenvolia.train.mvp.model.ErrorModel
import com.jess.arms.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ErrorActivityModule(private val view: ErrorView) {

    @ActivityScope
    @Provides
    fun provideErrorView(): ErrorView = view

    @ActivityScope
    @Provides
    fun provideErrorModel(model: ErrorModel): ErrorContractModel = model
}

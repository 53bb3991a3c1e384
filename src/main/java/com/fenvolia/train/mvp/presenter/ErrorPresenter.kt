/*
 * Presenter for the activity-scoped error screen. It pairs ErrorContractModel with ErrorView
 * through BasePresenter and receives the error handler, application, image loader and app manager
 * by injection, but it defines no operations of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.ErrorContractModel
import com.fenvolia.train.core.contract.ErrorView
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
           class ErrorPresenter @Inject
constructor(model: ErrorContractModel, rootView: ErrorView) :
    BasePresenter<ErrorContractModel, ErrorView>(model, rootView) {

    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application


    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager


    // Cleanup is left entirely to BasePresenter.
    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Presenter for the fragment-scoped finding screen. It pairs FindingContractModel with FindingView
 * through BasePresenter and receives the error handler, application, image loader and app manager
 * by injection, with no requests of its own.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.FindingContractModel
import com.fenvolia.train.core.contract.FindingView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class FindingPresenter @Inject
constructor(model: FindingContractModel, rootView: FindingView) :
    BasePresenter<FindingContractModel, FindingView>(model, rootView) {

    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application


    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager


    // There is nothing extra to release, so only the cleanup in BasePresenter runs.
    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Presenter for the pay-result screen. It holds only its model, its view and the injected
 * framework services. It sends no requests and makes no view calls of its own, and its onDestroy
 * only defers to BasePresenter.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.RobPayResultContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class RobPayResultPresenter @Inject
constructor(model: RobPayResultContract.Model, rootView: RobPayResultContract.View) :
    BasePresenter<RobPayResultContract.Model, RobPayResultContract.View>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}

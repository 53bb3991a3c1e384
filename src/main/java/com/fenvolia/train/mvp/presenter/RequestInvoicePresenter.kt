/*
 * Fragment-scoped presenter that pairs a RequestInvoiceContract model with a RequestInvoiceView
 * and holds no request logic. Its error handler, Application, image loader and app manager are set
 * by Dagger field injection after construction, not through the constructor.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.core.contract.RequestInvoiceContract
import com.fenvolia.train.core.contract.RequestInvoiceView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class RequestInvoicePresenter @Inject constructor(model: RequestInvoiceContract, rootView: RequestInvoiceView) :
        BasePresenter<RequestInvoiceContract, RequestInvoiceView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * This override only calls the base implementation. Extra teardown would follow that call.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}

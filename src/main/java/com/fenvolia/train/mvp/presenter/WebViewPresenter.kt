/*
 * Presenter for the web view screen that only extends BasePresenter. It holds four lateinit fields
 * that this class never reads, and each must be assigned before any outside code reads it.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.WebViewContract
import com.fenvolia.train.core.contract.WebViewView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class WebViewPresenter constructor(model: WebViewContract, rootView: WebViewView) :
    BasePresenter<WebViewContract, WebViewView>(model, rootView){

    lateinit var errorHandler: RxErrorHandler

    lateinit var application: Application

    lateinit var imageLoader: ImageLoader

    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}

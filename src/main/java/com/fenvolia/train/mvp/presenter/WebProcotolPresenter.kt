/*
 * Presenter for the web protocol screen that adds no behaviour beyond BasePresenter. Its four
 * lateinit fields are never read in this class, and any caller must assign them before reading
 * them.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.core.contract.WebProcotolContract
import com.fenvolia.train.core.contract.WebProcotolView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class WebProcotolPresenter constructor(model: WebProcotolContract, rootView: WebProcotolView) :
    BasePresenter<WebProcotolContract, WebProcotolView>(model, rootView){

    lateinit var errorHandler: RxErrorHandler

    lateinit var application: Application

    lateinit var imageLoader: ImageLoader

    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}

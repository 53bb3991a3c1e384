/*
 * Presenter for the WeChat pay result activity, scoped to the activity; it holds its model, view
 * and injected helpers but starts no requests. onDestroy only hands off to BasePresenter, so all
 * cleanup is the base class's.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.base.contract.WXPayEntryActivityContract
import com.fenvolia.train.base.contract.WXPayEntryView
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class WXPayEntryActivityPresenter @Inject constructor(model:WXPayEntryActivityContract, rootView:WXPayEntryView):BasePresenter<WXPayEntryActivityContract, WXPayEntryView>(model,rootView) {

    @Inject
    lateinit var errorHandler:RxErrorHandler
    @Inject
    lateinit var application:Application
    @Inject
    lateinit var imageLoader:ImageLoader
    @Inject
    lateinit var appManager:AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}

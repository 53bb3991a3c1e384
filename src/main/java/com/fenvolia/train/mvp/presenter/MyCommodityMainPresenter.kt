/*
 * Fragment-scoped presenter that only receives its model, view and injected helpers. It starts no
 * requests and makes no view calls, and onDestroy just defers to BasePresenter. Any behavior for
 * this page would be added here, using the injected fields.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.mvp.MyCommodityMainContractModel
import com.fenvolia.train.contract.mvp.MyCommodityMainView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class MyCommodityMainPresenter
@Inject
constructor(model: MyCommodityMainContractModel, rootView: MyCommodityMainView) :
    BasePresenter<MyCommodityMainContractModel, MyCommodityMainView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }
}

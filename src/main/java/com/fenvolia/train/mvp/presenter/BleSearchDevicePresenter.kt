/*
 * Connects BleSearchDeviceContract to BleSearchDeviceView and holds the injected error handler,
 * application, image loader and app manager. It defines no methods beyond onDestroy, which only
 * calls BasePresenter.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.contract.mvp.BleSearchDeviceContract
import com.fenvolia.train.contract.mvp.BleSearchDeviceView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class BleSearchDevicePresenter @Inject constructor(model: BleSearchDeviceContract, rootView: BleSearchDeviceView) :
    BasePresenter<BleSearchDeviceContract, BleSearchDeviceView>(model, rootView) {
    /**
     * These lateinit fields are filled by member injection after the constructor runs, so reading
     * one before injection throws UninitializedPropertyAccessException.
     */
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

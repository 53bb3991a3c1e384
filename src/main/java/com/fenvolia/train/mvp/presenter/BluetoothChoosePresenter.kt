/*
 * Presenter for BluetoothChooseContract that keeps its model and view in BasePresenter and gets
 * four field-injected helpers; it adds no methods, and onDestroy only delegates to BasePresenter.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.contract.BluetoothChooseContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BluetoothChoosePresenter
/**
 * Dagger fills the lateinit fields after this constructor returns, so they are unset during
 * construction.
 */
@Inject
constructor(model: BluetoothChooseContract.Model, rootView: BluetoothChooseContract.View) :
    BasePresenter<BluetoothChooseContract.Model, BluetoothChooseContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager
    override fun onDestroy() {
        super.onDestroy()
    }
}

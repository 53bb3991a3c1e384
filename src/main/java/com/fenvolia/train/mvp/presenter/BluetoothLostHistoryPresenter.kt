/*
 * Presenter for BluetoothLostHistoryContract that hands its model and view to BasePresenter and
 * receives an RxErrorHandler, the Application, an ImageLoader and an AppManager by field
 * injection; it declares no methods beyond onDestroy.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.mvp.contract.BluetoothLostHistoryContract
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BluetoothLostHistoryPresenter
/**
 * Dagger sets the lateinit fields only after this constructor finishes, so they cannot be read
 * while it runs.
 */
@Inject
constructor(
    model: BluetoothLostHistoryContract.Model,
    rootView: BluetoothLostHistoryContract.View
) : BasePresenter<BluetoothLostHistoryContract.Model, BluetoothLostHistoryContract.View>(model, rootView) {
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

/*
 * Presenter for a BLE search screen that reads the stored device list from
 * BleDeviceUtils.BaggageRepository and, when it holds any device, tells its view to go to the
 * Bluetooth page. Dagger builds it through the @Inject constructor and then fills the lateinit
 * fields, so those fields are not yet set while the constructor runs.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.ble.BleDeviceInfo
import com.fenvolia.train.app.utils.BleDeviceUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.BleSearchMainContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BleSearchMainPresenter
@Inject
constructor(model: BleSearchMainContract.Model, rootView: BleSearchMainContract.View) :
    BasePresenter<BleSearchMainContract.Model, BleSearchMainContract.View>(model, rootView) {
    // Passed into each ResponseSubscriber this presenter creates.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Loads the stored device list and calls goToBluetoothPage only when it holds at least one entry.
    // A null or empty list, or a failed response, leaves the view untouched.
    fun searchBleDevices(context: Context) {
        BleDeviceUtils.BaggageRepository.getDeviceList(context)
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<BleDeviceInfo>>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<BleDeviceInfo>>) {
                    // data is checked for null before it is read again, so the !! follows that
                    // check; a list of 2 devices leads to navigation, while an empty list does
                    // nothing.
                    if (responseBaseModel.data != null && responseBaseModel.data?.size!! > 0) {
                        mRootView?.goToBluetoothPage()
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<BleDeviceInfo>>) {
                }
            })
    }
}

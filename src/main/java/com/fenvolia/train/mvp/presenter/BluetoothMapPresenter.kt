/*
 * Presenter for the Bluetooth map that asks the model for the location history and, depending on
 * the answer, has the view show the lost history or fall back to locateIfConnected. The chain is
 * passed through RxUtils.bindLifecycle with the view and reports through a ResponseSubscriber
 * holding mErrorHandler.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.CollectionUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.BluetoothMapContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class BluetoothMapPresenter
@Inject
constructor(model: BluetoothMapContract.Model, rootView: BluetoothMapContract.View) :
    BasePresenter<BluetoothMapContract.Model, BluetoothMapContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Fetches the location history. A successful response that fails the check on its data, and
    // any failed response, both end in locateIfConnected.
    fun loadLocationHistory(){
        mModel.getBleLocationHistory()
            .compose(RxUtils.bindLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<BleLocationHistoryResponse>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<BleLocationHistoryResponse>>) {
                    // CollectionUtils.isNotEmpty is false for both a null and an empty list, so
                    // data is known to be non-null where the next line applies !!; three entries
                    // go to showLostHistory, an empty list goes to locateIfConnected.
                    if (CollectionUtils.isNotEmpty(responseBaseModel.data)){
                        mRootView.showLostHistory(responseBaseModel.data!!)
                    }else{
                        mRootView.locateIfConnected()
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<BleLocationHistoryResponse>>) {
                    mRootView.locateIfConnected()
                }
            })
    }

    // Only delegates to BasePresenter.
    override fun onDestroy() {
        super.onDestroy()
    }
}

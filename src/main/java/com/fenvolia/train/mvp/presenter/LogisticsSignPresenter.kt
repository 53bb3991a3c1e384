/*
 * A presenter for the baggage signing screen that works through BleDeviceUtils instead of mModel.
 * Both of its operations take a device number alongside the baggage or delivery id, and both
 * report back through the view. signBaggage closes the view only when the response carries data.
 * loadBaggageDetail shows details only when data is present, and on a successful response without
 * data it makes no view call at all.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.BaggageDetailResponse
import com.fenvolia.train.app.utils.BleDeviceUtils
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.ui.contract.LogisticsSignContractModel
import com.fenvolia.train.ui.contract.LogisticsSignContractView
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class LogisticsSignPresenter @Inject constructor(model: LogisticsSignContractModel, rootView: LogisticsSignContractView) : BasePresenter<LogisticsSignContractModel, LogisticsSignContractView>(model, rootView) {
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

    /**
     * The caller supplies the Context here, while loadBaggageDetail uses the injected
     * mApplication, so that method also needs injection to be done before it is called.
     */
    fun signBaggage(context: Context, deliveryId: Long,deviceNo:Long) {
        BleDeviceUtils.sign(context, deliveryId,deviceNo)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any?>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<Any?>) {
                        // A successful response whose data ArmsUtils.isEmpty counts as empty is
                        // still treated as a failed sign: the message is shown and the view stays
                        // open.
                        if (!ArmsUtils.isEmpty(responseBaseModel.data)) {
                            mRootView.closeView()
                        } else {
                            mRootView.showMessage(responseBaseModel.msg.toString())
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Any?>) {
                        mRootView.showMessage(responseBaseModel.msg.toString())
                    }

                })
    }

    fun loadBaggageDetail(baggageId:Long,deviceNo:Long) {
        BleDeviceUtils.getBaggageDetail(mApplication,baggageId,deviceNo)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<BaggageDetailResponse>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<BaggageDetailResponse>) {
                        // A null data field on success leaves the view unchanged, with no message
                        // and no detail shown.
                        if (responseBaseModel.data != null) {
                            mRootView.showBaggageDetail(responseBaseModel.data!!)
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<BaggageDetailResponse>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                })
    }
}

/*
 * Requests a station's train information and shows its accurate delay data as a table in
 * BigScreenTrainTimeInfoView. The request goes through StationTrainRequester with the caller's
 * Context and StationTrainReq, not through the injected model. The work runs on the io scheduler,
 * results are delivered on the main thread, and the subscription is tied to the view's lifecycle.
 * No loading indicator is shown.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.request.StationTrainReq
import com.fenvolia.train.app.utils.StationTrainRequester
import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoContract
import com.fenvolia.train.contract.mvp.BigScreenTrainTimeInfoView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class BigScreenTrainTimeInfoPresenter @Inject constructor(model: BigScreenTrainTimeInfoContract, rootView: BigScreenTrainTimeInfoView) :
    BasePresenter<BigScreenTrainTimeInfoContract, BigScreenTrainTimeInfoView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager


    fun loadStationTrains(context: Context, stationTrainReq: StationTrainReq) {
        StationTrainRequester.getStationTrainInfo(context, stationTrainReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object :
                ResponseSubscriber<BaseResponse<StationTrainInfo>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<StationTrainInfo>) {
                    val stationTrainInfo = responseBaseModel.data
                    // The table is set only when the response has data and that data has
                    // accurateDelayInfo. If either is null, the empty view is shown.
                    if (stationTrainInfo != null && stationTrainInfo.accurateDelayInfo != null) {
                        mRootView.setTrainInfoTable(stationTrainInfo.accurateDelayInfo!!)
                    } else {
                        mRootView.showEmptyView()
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<StationTrainInfo>) {
                    // On failure the empty view is shown before the server message, so the screen
                    // does not keep stale rows.
                    mRootView.showEmptyView()
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onError(t: Throwable) {
                    // The throwable goes to the base subscriber first, and the view's error state
                    // is set afterwards. AllTicketPresenter does these two steps in the opposite
                    // order.
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }

            })
    }
}

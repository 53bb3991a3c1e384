/*
 * Fetches the train list for one station's big-screen view. loadBigScreenInfo forwards the station
 * code, date and station type unchanged to mModel.queryTrainBigScreen, lets
 * RxUtils.applySchedulers(mRootView) set up threading for the view, and routes the result: a
 * success hands the list to showTrainList, and a failure response shows the server message.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.bigscreen.TrainBigScInfo
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.StationBigScreenContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class StationBigScreenPresenter @Inject constructor(model: StationBigScreenContract.Model, rootView: StationBigScreenContract.View) :
    BasePresenter<StationBigScreenContract.Model, StationBigScreenContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * 获取大屏数据
     */
    fun loadBigScreenInfo(
        stationCode: String,
        date: String,
        stationType:String
    ) {
        // Uses the one-argument applySchedulers, unlike loadAds and loadTicketList, which also
        // pass a boolean.
        mModel.queryTrainBigScreen(stationCode, date, stationType)
            .compose(RxUtils.applySchedulers(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainBigScInfo>>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TrainBigScInfo>>) {
                    // data is passed without a null check, so showTrainList receives null when the
                    // server sends no list.
                    mRootView.showTrainList(responseBaseModel.data)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TrainBigScInfo>>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

            })
    }
}

/*
 * Fetches lists of trains for two kinds of query and delivers both results to the same view
 * callback. One query uses a train list request and the other a station-based request. Each method
 * runs its model call through RxUtils.applySchedulers with loading turned off. Business failures
 * go to showMessage, successful data to onTrainListLoaded, and thrown errors to showErrorLoading.
 * Because both paths end in one callback, the view cannot tell from the call which query produced
 * the list.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.passepart.StationTrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListReq
import com.fenvolia.train.app.entity.passepart.TrainListRes
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.TrainListModel
import com.fenvolia.train.contract.mvp.TrainListView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TrainListPresenter @Inject constructor(
    model: TrainListModel,
    rootView: TrainListView,
    rxErrorHandler: RxErrorHandler
) : BasePresenter<TrainListModel, TrainListView>(model, rootView) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    /**
     * No handle to earlier requests is kept here, so overlapping calls each deliver their own
     * result when they complete.
     */
    fun loadTrainList(trainListReq: TrainListReq) {
        mModel.getTrainList(trainListReq)
            .compose(
                RxUtils.applySchedulers<BaseResponse<ArrayList<TrainListRes>>>(
                    mRootView,
                    false
                )
            )
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainListRes>>>(mErrorHandler) {
                override fun onFailure(result: BaseResponse<ArrayList<TrainListRes>>) {
                    mRootView.showMessage(result.msg)
                }

                override fun onSuccess(result: BaseResponse<ArrayList<TrainListRes>>) {
                    // The response data is passed on as it stands; no null or empty check happens
                    // here.
                    mRootView.onTrainListLoaded(result.data)

                }

                // The base subscriber handles the throwable before the view switches to its error
                // state.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }

    /**
     * Same pipeline and callbacks as loadTrainList; only the model query differs.
     */
    fun loadStationTrainList(stationTrainListReq: StationTrainListReq) {
        mModel.getStationTrainList(stationTrainListReq)
            .compose(
                RxUtils.applySchedulers<BaseResponse<ArrayList<TrainListRes>>>(
                    mRootView,
                    false
                )
            )
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainListRes>>>(mErrorHandler) {
                override fun onFailure(result: BaseResponse<ArrayList<TrainListRes>>) {
                    mRootView.showMessage(result.msg)
                }

                override fun onSuccess(result: BaseResponse<ArrayList<TrainListRes>>) {
                    mRootView.onTrainListLoaded(result.data)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }
}

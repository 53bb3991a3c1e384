/*
 * Runs the countdown, the order request and the task-detail loading for a pay-waiting fragment
 * screen. The countdown is a local Rx timer that pushes the remaining seconds to the view until
 * the fragment is destroyed. Both network calls follow the same path: the model returns an
 * Observable, RxUtils.applySchedulers binds it to the view, and a ResponseSubscriber built with
 * the injected error handler splits the result into onSuccess and onFailure, each of which calls
 * one view method.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskDetailResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.RobToBePaidContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FragmentScope
class RobToBePaidPresenter
@Inject
constructor(model:RobToBePaidContract.Model, rootView: RobToBePaidContract.RobToBePaidView)
    : BasePresenter<RobToBePaidContract.Model, RobToBePaidContract.RobToBePaidView>(model, rootView) {
    // The four fields are injected after construction, so they can only be used once injection has
    // finished; this class reads only mErrorHandler.
    @Inject lateinit var mErrorHandler: RxErrorHandler
    @Inject lateinit var mApplication: Application
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var appManager: AppManager
    @SuppressLint("CheckResult")
    fun startCountdown(seconds: Long) {
        // Zero or negative input starts no timer and sends no update.
        if (seconds <= 0) return
        // Emits 1 up to seconds, the first value at once and then one per second, and the view
        // gets seconds minus each value; for seconds = 3 it receives 2, 1, 0. Ticks stop when the
        // fragment reaches DESTROY, and each call starts its own timer alongside any earlier one.
        Observable.intervalRange(1, seconds, 0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose<Long>(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe { mRootView.updateCountDown(seconds - it) }
    }

    fun payOrder(orderId: Long) {
        mModel.cancelScrambleTask(orderId)
            .compose(RxUtils.applySchedulers<BaseResponse<Any>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.openTicketDetail()
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showToast(responseBaseModel.msg)
                }
            })
    }


    fun loadScrambleDetail(scrambleId: String) {
        mModel.getScrambleTaskDetail(scrambleId)
            .compose(RxUtils.applySchedulers<BaseResponse<ScrambleTaskDetailResponse>>(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<ScrambleTaskDetailResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    // Null or empty data ends here silently, so the view is left unchanged and the
                    // !! below is reached only with data.
                    if (ArmsUtils.isEmpty(responseBaseModel.data)) return
                    mRootView.showTaskDetail(responseBaseModel.data!!)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ScrambleTaskDetailResponse>) {
                    mRootView.showErrorMessage(responseBaseModel.msg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

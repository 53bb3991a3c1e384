/*
 * Drives the refund result screen with a countdown and an after-sale lookup. startCountdown ticks
 * once a second and shows the seconds remaining; the stream stops when the fragment reaches
 * DESTROY. requestAftersale fetches after-sale details through AppStateCache on the io scheduler,
 * shows loading around the call and passes the result to the view. The two methods share no state,
 * and each call starts its own stream.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.core.contract.RequestRefundSuccessContract
import com.fenvolia.train.core.contract.RequestRefundSuccessView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class RequestRefundSuccessPresenter @Inject constructor(model: RequestRefundSuccessContract, rootView: RequestRefundSuccessView) :
        BasePresenter<RequestRefundSuccessContract, RequestRefundSuccessView>(model, rootView) {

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
     * The Disposable returned by subscribe is not kept. The stream ends by itself after its last
     * tick, or at DESTROY through bindUntilEvent.
     */
    @SuppressLint("CheckResult")
    fun startCountdown(time: Long) {
        // intervalRange emits 0 at once, then 1, 2 and so on up to time-1, one per second. For
        // time = 3 the view shows 3, 2, 1 and never 0; time = 0 emits nothing. Calling this twice
        // runs two countdowns that feed the same view.
        Observable.intervalRange(0, time, 0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe { t ->
                    mRootView.showCancelCountdown(time - t)
                }
    }

    fun requestAftersale(groupId: Long) {
        // This uses the same loading pattern as the photo upload: shown on subscribe, hidden in
        // doFinally and bound to the view's lifecycle.
        val disposable = AppStateCache.fetchAftersale(mApplication, groupId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable ->
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }
                .compose(RxLifecycleUtils.bindToLifecycle<BaseResponse<AftersaleResponse>>(mRootView))
        disposable.subscribe(object : ResponseSubscriber<BaseResponse<AftersaleResponse>>(mErrorHandler) {
            override fun onFail(t: BaseResponse<AftersaleResponse>) {
                // The failure message goes to the view's onFail handler rather than to a toast.
                mRootView.onFail(t.msg)
            }

            override fun onSuccess(t: BaseResponse<AftersaleResponse>) {
                // A success response with null data shows nothing and leaves the view unchanged.
                if(t.data!=null){
                    mRootView.showAftersaleDetail(t.data!!)
                }
            }
        })
    }
}

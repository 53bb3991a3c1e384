/*
 * Requests ads for a given type and runs a once-per-second countdown for an ad fragment. Both
 * streams work on the io scheduler and deliver on the main thread. The ad request ends with the
 * view's lifecycle, while the countdown is cut off at the fragment's DESTROY event.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.utils.BannerUtil
import com.fenvolia.train.mvp.contract.AdModel
import com.fenvolia.train.mvp.contract.AdView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FragmentScope
class AdPresenter
constructor(model: AdModel, rootView: AdView) : BasePresenter<AdModel, AdView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Fetches ads for adType through BannerUtil with the Application as context. The presenter
    // does not act on the outcome.
    fun loadBanner(adType: Int) {
        BannerUtil.requestAds(adType, mApplication)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onError(responseBaseModel: BaseResponse<Any>) {

                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    }
                })
    }

    // The returned Disposable is discarded, which is why CheckResult is suppressed. Cancellation
    // relies only on bindUntilEvent at DESTROY.
    @SuppressLint("CheckResult")
    fun startCountdown(seconds: Long) {
        // intervalRange emits 1 through seconds, one value per second after a one-second delay, so
        // the view gets seconds-1 down to 0. For example, seconds = 3 gives 2, 1, 0. seconds = 0
        // emits nothing, and a negative value throws.
        Observable.intervalRange(1, seconds, 1, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(object : Consumer<Long> {
                    override fun accept(l: Long) {
                        Log.d(TAG, "initPayTime: " + (seconds - l))
                        mRootView.updateCountdown(seconds - l)
                    }
                })
    }

}

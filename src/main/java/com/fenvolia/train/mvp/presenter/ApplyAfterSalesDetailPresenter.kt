/*
 * Runs the after-sale detail page's three requests and its countdown. Each request follows one
 * chain: work on the io scheduler, loading shown at subscribe and hidden in doFinally, results
 * bound to the view's lifecycle, then a ResponseSubscriber that sends the server message to the
 * view on failure. Cancel and delete set the logistics list's refreshed flag before telling the
 * view. The countdown keeps its Disposable in a field, and that field decides whether a new
 * countdown may start.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.contract.view.ApplyAfterSalesDetailView
import com.fenvolia.train.mvp.contract.ApplyAfterSalesDetailModelApi
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 售后详情: loads one after-sale record, withdraws or deletes it, and counts its time down.
 */
@FragmentScope
class ApplyAfterSalesDetailPresenter @Inject constructor(model: ApplyAfterSalesDetailModelApi, rootView: ApplyAfterSalesDetailView) :
    BasePresenter<ApplyAfterSalesDetailModelApi, ApplyAfterSalesDetailView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    /**
     * Set by the first countdown and never cleared in this class. It stays non-null after that
     * countdown completes, so later calls to countdown do nothing.
     */
    private var disposable: Disposable? = null

    fun getApplyAfterSalesMessage(id: Long) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls this
        // method. doFinally sits below observeOn, so hideLoading runs on the main thread after
        // success, error or disposal.
        AppStateCache.logisticsApi.getAftersale(mApplication, id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<AftersaleResponse>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<AftersaleResponse>) {
                    mRootView.displayMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<AftersaleResponse>) {
                    // A success with null data changes nothing on screen and shows no message.
                    responseBaseModel.data?.let { mRootView.showAftersaleDetail(it) }
                }
            })
    }

    /** 取消申请: the record is loaded again to show its new state */
    fun getApplyAfterSalesCancel(id: Long) {
        AppStateCache.logisticsApi.cancelRefund(mApplication, id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                    mRootView.displayMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                    // The list flag is set before the view refreshes this record, so it is on even
                    // if that refresh fails.
                    AppStateCache.logisticsApi.setListRefreshed(true)
                    mRootView.refreshData()
                }
            })
    }

    /** 删除售后订单: the page closes once the record is gone */
    fun getApplyAfterSalesDelete(id: Long) {
        // Deletion goes through AppStateCache.handleRefund rather than logisticsApi, but the same
        // logisticsApi list flag is set on success.
        AppStateCache.handleRefund(mApplication, id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                    mRootView.displayMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                    AppStateCache.logisticsApi.setListRefreshed(true)
                    mRootView.finishPage()
                }
            })
    }

    /** Counts [seconds] down once a second; a running countdown is not started twice. */
    @SuppressLint("CheckResult")
    fun countdown(seconds: Long) {
        if (disposable == null) {
            // intervalRange(1, seconds, 0, 1000 ms) emits 1 up to seconds, the first at once. With
            // seconds = 3 it shows 2, 1, 0 one second apart. With seconds = 0 it completes at once
            // and shows nothing, and a negative count makes intervalRange throw. Emissions stop
            // when the fragment reaches DESTROY.
            disposable = Observable.intervalRange(1, seconds, 0, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe { mRootView.showCountdown(seconds - it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Loads an order's detail and cancels an order for a cancel screen, passing each result to
 * TransactionCancelView. Each public method builds one RxJava chain from an OrderUtils request.
 * The chain runs the request on the io scheduler and shows the view's loading state when the
 * subscription starts. It delivers results on the Android main thread, hides loading when the
 * chain ends and ties the subscription to the view's lifecycle. ErrorHandlingObserver subclasses
 * built with the injected RxErrorHandler receive each response, and their onSuccess or onFailure
 * callback picks the view call. A successful cancel also sets the refresh flag held by OrderUtils.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.OrderUtils
import com.fenvolia.train.mvp.contract.TransactionCancelFragmentModelApi
import com.fenvolia.train.mvp.contract.TransactionCancelView
import com.fenvolia.train.mvp.model.observer.ErrorHandlingObserver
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
class TransactionCancelFragmentPresenter @Inject constructor(model: TransactionCancelFragmentModelApi, rootView: TransactionCancelView)
    : BasePresenter<TransactionCancelFragmentModelApi, TransactionCancelView>(model, rootView) {

    /**
     * Handed to every ErrorHandlingObserver built in this presenter.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Application context passed to each OrderUtils request.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun getOrderDetail(id: Int, orderType: Long){
        // doFinally sits after observeOn, so hideLoading runs on the main thread whether the chain
        // succeeds, errors or is disposed by the lifecycle binding.
        OrderUtils.getOrderDetail(mApplication, id, orderType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{mRootView?.hideLoading()}
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<OrderDetailResponse>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    // A success response can still carry no data; in that case its msg is shown as
                    // a tip in place of the detail, the same as a failure.
                    if (responseBaseModel.data != null) {
                        mRootView.showOrderDetail(responseBaseModel.data!!)
                    } else {
                        mRootView.showTip(responseBaseModel.msg.toString())
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    mRootView.showTip(responseBaseModel.msg.toString())
                }
            })
    }

    /**
     * On success this closes the view first and then sets the OrderUtils refresh flag to true; a
     * failure only shows msg and leaves the flag unchanged.
     */
    fun cancelOrder(id: Int, orderType: Long){
        OrderUtils.cancelOrder(mApplication, id, orderType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{mRootView?.hideLoading()}
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<Any>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.closeAfterCancel()
                    OrderUtils.setNeedRefresh(true)
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showTip(responseBaseModel.msg.toString())
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

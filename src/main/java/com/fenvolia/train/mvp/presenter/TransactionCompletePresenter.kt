/*
 * Backs an order-complete screen: it loads order detail, deletes an order and loads shipment
 * tracking, sending each result to TransactionCompleteView. All three methods share one RxJava
 * pattern. An OrderUtils request is subscribed on the io scheduler, loading is shown on subscribe
 * and hidden in doFinally on the main thread, and the subscription is bound to the view's
 * lifecycle so it is disposed with the view. Results arrive in ErrorHandlingObserver callbacks
 * built with the injected RxErrorHandler. A successful delete sets the refresh flag in OrderUtils
 * before closing the fragment.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.OrderUtils
import com.fenvolia.train.mvp.contract.TransactionCompleteModel
import com.fenvolia.train.mvp.contract.TransactionCompleteView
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
class TransactionCompletePresenter @Inject constructor(model: TransactionCompleteModel, rootView: TransactionCompleteView)
    : BasePresenter<TransactionCompleteModel, TransactionCompleteView>(model, rootView) {

    /**
     * Shared by the three ErrorHandlingObserver instances created below.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Context passed into every OrderUtils request.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    fun getOrderDetail(id: Int, orderType: Long){
        OrderUtils.getOrderDetail(mApplication, id, orderType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{mRootView?.hideLoading()}
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<OrderDetailResponse>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    // A success with null data is handled like a failure: both show msg through
                    // showErrorMessage, not the order detail.
                    if (responseBaseModel.data != null) {
                        mRootView.showOrderDetail(responseBaseModel.data!!)
                    } else {
                        mRootView.showErrorMessage(responseBaseModel.msg.toString())
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    mRootView.showErrorMessage(responseBaseModel.msg.toString())
                }
            })
    }

    /**
     * Sends the same OrderUtils.cancelOrder request as the cancel screen's presenter and differs
     * only in how the view reacts. Here the refresh flag is set before closeFragment, and failures
     * go to showMessage, not showErrorMessage.
     */
    fun deleteOrder(id: Int, orderType: Long){
        OrderUtils.cancelOrder(mApplication, id, orderType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{mRootView?.hideLoading()}
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<Any>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    OrderUtils.setNeedRefresh(true)
                    mRootView.closeFragment()
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg.toString())
                }
            })
    }

    /**
     * Takes a Long order id, unlike the Int id of the order methods. It calls showLogistics only
     * when data is present. A success without data and a failure change nothing on screen apart
     * from hiding the loading state.
     */
    fun getFedexDetail(orderId: Long){
        OrderUtils.getFedexDetail(mApplication, orderId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{mRootView?.hideLoading()}
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<FedexDetailResponse>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                    if (responseBaseModel.data != null) {
                        mRootView.showLogistics(responseBaseModel.data!!)
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

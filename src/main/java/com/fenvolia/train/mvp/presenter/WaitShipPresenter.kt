/*
 * Loads one order's detail for a waiting-to-ship screen and passes it to WaitShipView.
 * getOrderDetail runs the OrderUtils request on the io scheduler and shows loading on subscribe.
 * It then switches to the main thread, hides loading in doFinally and binds the subscription to
 * the view's lifecycle.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.OrderUtils
import com.fenvolia.train.mvp.contract.WaitShipModel
import com.fenvolia.train.mvp.contract.WaitShipView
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
class WaitShipPresenter @Inject constructor(model: WaitShipModel, rootView: WaitShipView)
    : BasePresenter<WaitShipModel, WaitShipView>(model, rootView) {

    /**
     * Handed to the ErrorHandlingObserver in getOrderDetail.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Context passed into the OrderUtils request.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * The view sees either showOrderDetail or showError. A success whose data is null and a
     * failure are handled alike, both passing the response msg to showError.
     */
    fun getOrderDetail(id: Int, orderType: Long){
        OrderUtils.getOrderDetail(mApplication, id, orderType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { disposable -> mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally{mRootView?.hideLoading()}
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<OrderDetailResponse>>(mErrorHandler){
                override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    if (responseBaseModel.data != null) {
                        mRootView.showOrderDetail(responseBaseModel.data!!)
                    } else {
                        mRootView.showError(responseBaseModel.msg.toString())
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    mRootView.showError(responseBaseModel.msg.toString())
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

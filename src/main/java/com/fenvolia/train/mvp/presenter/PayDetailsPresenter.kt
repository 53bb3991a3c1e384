/*
 * Drives the pay-details screen with three independent jobs: a per-second countdown pushed to the
 * view, submitting a ticket payment, and a one-off query of payment status. Both network calls go
 * through ResponseSubscriber with the injected error handler. Each response reaches the view
 * either as typed data or as the server's message text.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.TicketPayResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.feature.contract.PayDetailsModel
import com.fenvolia.train.feature.contract.PayDetailsView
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
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FragmentScope
class PayDetailsPresenter @Inject constructor(model: PayDetailsModel, rootView: PayDetailsView) :
    BasePresenter<PayDetailsModel, PayDetailsView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    @SuppressLint("CheckResult")
    fun startCountdown(seconds: Long) {
        // A zero count would emit nothing and a negative one would make intervalRange throw
        // IllegalArgumentException, so both stop here.
        if (seconds <= 0) return
        // This emits 1 up to seconds, the first value at once and then one per second. For seconds
        // = 3 the view receives 2, 1 and 0, so it never sees the starting value itself.
        Observable.intervalRange(1, seconds, 0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe { mRootView.updateCountdown(seconds - it) }
    }

    /**
     * 支付车票
     */
    fun payTicket(userId: Long, orderId: String, ticketPayRequest: TicketPayRequest) {
        // The request is sent only with a non-empty order id and with neither transactionSource
        // nor payChannel set to -1. Otherwise the method returns silently and tells the view
        // nothing.
        if (orderId.isEmpty()) return
        if (ticketPayRequest.transactionSource == -1) return
        if (ticketPayRequest.payChannel == -1) return
        mModel.payTicket(userId, orderId, ticketPayRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<TicketPayResponse>>(mErrorHandler) {
                // A success with null data still reaches the view, but as the server's message
                // instead of a TicketPayResponse.
                override fun handleSuccess(responseBaseModel: BaseResponse<TicketPayResponse>) {
                    if (responseBaseModel.data != null) {
                        mRootView.onTicketPayResponse(responseBaseModel.data!!)
                    } else {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                }

                override fun handleFailure(responseBaseModel: BaseResponse<TicketPayResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

            })
    }

    /**
     * 查询支付状态
     */
    fun queryPayState(type: Int, orderId: Long) {
        // There is no explicit subscribeOn or observeOn here, so threading and lifecycle depend
        // entirely on what RxUtils.defaultTransformer applies.
        mModel.queryPayStatus(type, orderId).compose(RxUtils.defaultTransformer(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Int>>(mErrorHandler) {
                override fun handleSuccess(responseBaseModel: BaseResponse<Int>) {
                    // Unlike payTicket, a success that carries no data is dropped without telling
                    // the view.
                    if (responseBaseModel.data != null) {
                        mRootView.onPayStateChanged(responseBaseModel.data!!)
                    }
                }

                override fun handleFailure(responseBaseModel: BaseResponse<Int>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

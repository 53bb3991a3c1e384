/*
 * Runs the SMS step of a password change: it asks the model to send a code and, only when that
 * succeeds, starts a one-second countdown that the view shows as two-digit text. It also loads
 * passenger types and submits the entered code, each through a service from obtainRetrofitService2
 * rather than the model. All three requests are bound to the view's lifecycle with
 * RxUtils.bindToLifecycle and show the response message as a toast when the response is a failure.
 * The countdown is bound separately and runs until the fragment's DESTROY event.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Sms12306Bean
import com.fenvolia.train.app.entity.response.PassengerTypeResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.base.contract.UpdatePassword12306Model
import com.fenvolia.train.base.contract.UpdatePassword12306View
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.fenvolia.train.mvp.model.PassengerApiService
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
class UpdatePassword12306VerifyPresenter @Inject constructor(model: UpdatePassword12306Model, rootView: UpdatePassword12306View) :
    BasePresenter<UpdatePassword12306Model, UpdatePassword12306View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Start value of the countdown; with take(countDownSeconds + 1) the view receives 60 values,
     * from 59 down to 0.
     */
    private val countDownSeconds = 59L

    @SuppressLint("CheckResult")
    fun startCountDown() {
        // With an initial delay of 0, interval emits indexes 0, 1, 2… one second apart, and map
        // turns index i into 59 - i, so 59 appears at once and 0 about 59 seconds later. The
        // returned Disposable is not kept, so the DESTROY binding and completion end it, and each
        // further call starts its own countdown.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownSeconds + 1)
                .map { countDownSeconds - it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(
                        { aLong ->
                                // single digits are shown with a leading zero
                                if (aLong <= 9) {
                                    // For example, index 52 maps to 7 and is sent as "07", while
                                    // index 49 maps to 10 and is sent as "10".
                                    mRootView.updateSmsCountdown("0$aLong")
                                } else {
                                    mRootView.updateSmsCountdown(aLong.toString())
                                }
                        }
                ) { Log.d(TAG, "countDown: ") }
    }

    /**
     * Sends the code request through the model; only a success response starts the countdown, so a
     * rejected send shows the server's message and leaves the timer idle.
     */
    fun sendSms12306(sms12306Bean: Sms12306Bean) {
        mModel.verifySms(sms12306Bean)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    startCountDown()
                }
            })
    }

    fun loadPassengerTypes() {
        // If a success response carries null data, the view is not called; otherwise the list is
        // copied into a mutable list before being handed over.
        obtainRetrofitService2(PassengerApiService::class.java).getPassengerTypes()
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<List<PassengerTypeResponse>>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<List<PassengerTypeResponse>>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<List<PassengerTypeResponse>>) {
                    responseBaseModel.data?.run { mRootView.onPassengerTypesLoaded(this.toMutableList()) }
                }
            })
    }

    /**
     * Submits the entered code straight to Login12306Service, bypassing the model; only a success
     * response moves the view to the success page.
     */
    fun verifySms12306(sms12306Bean: Sms12306Bean) {
        obtainRetrofitService2(Login12306Service::class.java).verifySms12306Code(sms12306Bean)
            .compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    ToastUtils.showShort(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showSuccessPage()
                }
            })
    }
}

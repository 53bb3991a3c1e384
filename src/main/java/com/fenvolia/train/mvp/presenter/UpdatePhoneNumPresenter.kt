/*
 * Runs a phone-number change: it checks that a number is well formed, requests an SMS code with a
 * loading indicator, runs a 60-value countdown, verifies the code, then submits the new number and
 * updates the phone only if that submission succeeds. Network calls are bound to the view's
 * lifecycle and show the response message when the response is a failure. The countdown is also
 * added to the presenter's disposables, so cancelPendingRequests can stop it. The view is told
 * each step's result through startVerification, switchToNewPhoneMode and clearLoginStateAndGoHome.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.RegexUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.SmsRequest
import com.fenvolia.train.app.entity.request.UpdatePhoneReq
import com.fenvolia.train.app.entity.request.VerifyNewPhoneReq
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.sms.SmsService
import com.fenvolia.train.base.contract.UpdatePhoneNumContract
import com.fenvolia.train.base.contract.UpdatePhoneNumView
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
class UpdatePhoneNumPresenter @Inject constructor(model: UpdatePhoneNumContract, rootView: UpdatePhoneNumView) :
    BasePresenter<UpdatePhoneNumContract, UpdatePhoneNumView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Start value of the countdown; the view receives 60 raw Long values, 59 down to 0, with no
     * zero padding.
     */
    private val countDownSeconds = 59L

    @SuppressLint("CheckResult")
    fun startCountDown() {
        // The index-to-remaining mapping is 59 - i, so 59 arrives at once and 0 arrives last;
        // addDispose stores the subscription so unDispose can cancel it before it finishes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownSeconds + 1)
                .map { countDownSeconds - it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe({ mRootView.updateCountdown(it) }
                ) { Log.d(TAG, "countDown: ") }
                .run { addDispose(this) }
    }

    fun sendSmsCode(context: Context, input: String) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe, and doFinally sits below observeOn, so hideLoading runs on the main thread
        // when the request ends.
        SmsService.requestSmsCode(context, SmsRequest(input)).subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage("验证码已发送")
                    // This calls the view's startVerification, not this presenter's startCountDown.
                    mRootView.startVerification()
                }
            })

    }

    /**
     * unDispose clears what was added with addDispose; in this class only startCountDown adds
     * anything, so the lifecycle-bound network calls keep running.
     */
    fun cancelPendingRequests() {
        unDispose()
    }

    /**
     * The input string is passed unchanged into SmsRequest once it matches a mobile number.
     */
    fun verifyPhone(context: Context, input: String) {
        // only request a code for a well-formed phone number
        if (RegexUtils.isMobileExact(input)){
            sendSmsCode(context, input)
        } else {
            mRootView.showMessage("请输入正确的手机号")
        }
    }

    /**
     * Only a success response switches the view to new-phone mode; a failure response just shows
     * the server's message.
     */
    fun verifySmsCode(updatePhoneReq: VerifyNewPhoneReq) {
        mModel.verifyNewPhone(updatePhoneReq).compose(RxUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler){
                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    mRootView.switchToNewPhoneMode()
                }
            })
    }

    fun verifyPhoneExist(verifyNewPhoneReq: VerifyNewPhoneReq, updatePhoneReq: UpdatePhoneReq) {
        // submitNewPhone acts as a gate: only a success response leads on to updatePhone, whose
        // response is what reaches the subscriber below.
        mModel.submitNewPhone(verifyNewPhoneReq).flatMap {
            if(it.isSuccess){
                mModel.updatePhone(updatePhoneReq)
            } else {
                // A failed check is reported here through onError, and Observable.empty then
                // completes with no item, so neither onFailure nor onSuccess runs for it.
                mRootView.onError(it.msg)
                Observable.empty()
            }
        }.compose(RxUtils.bindToLifecycle(mRootView)).subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler){
            // Reached only when the check passed and updatePhone itself returned a failure
            // response.
            override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                mRootView.showMessage(responseBaseModel.msg)
            }

            override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                // Both the toast and clearLoginStateAndGoHome depend on the updatePhone response, not
                // on the check.
                mRootView.showMessage("修改成功")
                mRootView.clearLoginStateAndGoHome()
            }
        })
    }
}

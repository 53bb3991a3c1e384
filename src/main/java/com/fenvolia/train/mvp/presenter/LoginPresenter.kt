/*
 * Runs the phone-number login screen. requestSmsCode validates the number and sends a code,
 * startCountDown drives the resend timer shown by the view, and login sends phone, code and device
 * id. A login reply either stores the session or asks the view for slide verification, after which
 * loginWithSlide finishes with the rid it is given and stores the session the same way. Storing
 * writes member id, token, serialized user info, name and phone into preferences, tags
 * EventTracker with the member id, posts head_image_update and then calls onLoginSuccess.
 * checkPhoneRegistered passes the Boolean from checkTel to setPhoneRegistered.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.RegexUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.request.LoginRequest
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.request.SmsRequest
import com.fenvolia.train.app.entity.response.LoginResponse
import com.fenvolia.train.app.utils.AppConfigHelper
import com.fenvolia.train.app.utils.EventTracker
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.net.sms.SmsService
import com.fenvolia.train.core.contract.LoginContractModel
import com.fenvolia.train.core.contract.LoginView
import com.fenvolia.train.data.account.MemberIdStore
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.ishumei.smantifraud.SmAntiFraud
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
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
class LoginPresenter
@Inject
constructor(model: LoginContractModel, rootView: LoginView) :
        BasePresenter<LoginContractModel, LoginView>(model, rootView) {

    // Given to every ResponseSubscriber below.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    // Used only to reach the app component's Gson when serializing userInfo for the user_info
    // preference.
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Sends only when input is non-empty and passes RegexUtils.isMobileExact. Otherwise the view shows a prompt and no
    // request is made.
    fun requestSmsCode(input: String) {
        if (input.length > 0 && RegexUtils.isMobileExact(input)) {
            sendSmsCode(input)
        } else {
            mRootView.showMessage("请输入正确的手机号")
        }

    }

    // The first argument is read from the view at call time, while the validated phoneNum goes
    // only into the SmsRequest body.
    private fun sendSmsCode(phoneNum: String) {
        SmsService.sendSms(mRootView.getPhoneNum(), SmsRequest(phoneNum))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    // checkPhone runs only on success, after the confirmation message. A failure
                    // shows the server msg only.
                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showMessage("验证码已发送")
                        mRootView.checkPhone()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.showMessage(responseBaseModel.msg)
                    }
                })
    }

    // Start value of the countdown; startCountDown emits this many plus one values, from 59 down
    // to 0.
    private val countDownTime: Long = 59


    // interval fires at once and then every second. take(60) keeps ticks 0 to 59, and map turns
    // them into 59 to 0, so the view sees 59, 58 … 10, 09 … 00 over about 59 seconds. For example,
    // tick 56 maps to 3 and shows "03", and tick 47 maps to 12 and shows "12". The subscription
    // ends at the fragment's DESTROY event, and calling again while one timer runs starts a second
    // one beside it.
    @SuppressLint("CheckResult")
    fun startCountDown() {
        var text = ""
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDownTime + 1)
                .map { aLong -> countDownTime - aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe({ aLong ->
                    // single-digit seconds are shown with a leading zero
                    if (aLong <= 9) {
                        text = "0$aLong"
                        mRootView.updateCountdown(text)
                    }else{
                        mRootView.updateCountdown(aLong.toString())
                    }
                }) { throwable -> Log.d(TAG, "countDown: ") }
    }

    // The checks run in order: empty phone, phone failing RegexUtils.isMobileExact, empty code. The first failure shows
    // its prompt and returns before any request is sent.
    fun login(phoneNum: String, smsCode: String) {
        if (phoneNum.isEmpty()) {
            mRootView.showMessage("请输入手机号")
            return
        }
        if (phoneNum.isEmpty() || !RegexUtils.isMobileExact(phoneNum)) {
            mRootView.showMessage("请输入正确的手机号")
            return
        }
        if (smsCode.isEmpty()) {
            mRootView.showMessage("请输入验证码")
            return
        }
        // Set before the request is sent, so it stays 1 even when the login fails.
        AppConfigHelper.loginType = 1
        // Device id from the SmAntiFraud SDK is sent with both login requests in this class.
        val deviceId = SmAntiFraud.getDeviceId()
        mModel.login(LoginRequest(smsCode = smsCode, telephone = phoneNum, deviceId = deviceId))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<LoginResponse>) {
                        // Null data does nothing. When slide is false, only
                        // showCaptchaDialog(false) runs and nothing is stored. When slide is true
                        // and riskResult is 1, the view is asked for slide verification instead of
                        // saving the session.
                        responseBaseModel.data?.apply {
                            if (!slide){
                                mRootView.showCaptchaDialog(slide)
                                return
                            }
                            if (1 == userInfo.riskResult) {
                                mRootView.showCaptchaDialog(slide)
                            } else {
                                // Store order: MemberIdStore first, then the preferences, then
                                // EventTracker. The head_image_update event and onLoginSuccess
                                // come only after every value is written.
                                MemberIdStore.saveMemberId(userInfo.memberId)
                                AppHelper.AppConfig.getInstance().preferences.putString("key_token", token)
                                AppHelper.AppConfig.getInstance().preferences.putString("user_info", ArmsUtils.obtainAppComponentFromContext(mApplication).gson().toJson(userInfo))
                                AppHelper.AppConfig.getInstance().preferences.putString("key_user_name", userInfo.realName)
                                AppHelper.AppConfig.getInstance().preferences.putString("phone_num", userInfo.telephone)
                                AppHelper.AppConfig.getInstance().preferences.putString("member_id", userInfo.memberId)
                                EventTracker.setUserId(userInfo.memberId)
                                EventBusManager.getInstance().post(EventMessage("head_image_update"))
                                mRootView.onLoginSuccess()
                            }
                        }

                    }

                    // Code 301021 is handed to the view as a code rather than a message; every
                    // other failure shows the server msg.
                    override fun onFailure(responseBaseModel: BaseResponse<LoginResponse>) {
                        if (responseBaseModel.code == "301021") {
                            mRootView.onLoginErrorCode(responseBaseModel.code)
                        } else {
                            mRootView.showMessage(responseBaseModel.msg)
                        }

                    }

                })
    }

    // Success and failure are treated alike: whenever the reply carries non-null data, that
    // Boolean goes to setPhoneRegistered, and a reply without data changes nothing. It binds with
    // bindLifecycleOnly(mRootView, false) rather than bindLifecycle.
    fun checkPhoneRegistered(tel: String) {
        mModel.checkTel(tel)
                .compose(RxUtils.bindLifecycleOnly(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                        responseBaseModel.data?.let {
                            mRootView.setPhoneRegistered(it)
                        }
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                        responseBaseModel.data?.let {
                            mRootView.setPhoneRegistered(it)
                        }
                    }
                })
    }

    // Completes login after slide verification. Unlike login it does no input checks and does not
    // set AppConfigHelper.loginType. It stores the session whenever data is non-null, with no
    // slide or riskResult test, writing the same keys in the same order as login.
    fun loginWithSlide(tel: String, rid: String) {
        val deviceId = SmAntiFraud.getDeviceId()
        mModel.loginSlidePass(tel, LoginSlidePassRequest(rid = rid, deviceId = deviceId))
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<LoginResponse>) {
                        responseBaseModel.data?.apply {
                            MemberIdStore.saveMemberId(userInfo.memberId)
                            AppHelper.AppConfig.getInstance().preferences.putString("key_token", token)
                            AppHelper.AppConfig.getInstance().preferences.putString("user_info", ArmsUtils.obtainAppComponentFromContext(mApplication).gson().toJson(userInfo))
                            AppHelper.AppConfig.getInstance().preferences.putString("key_user_name", userInfo.realName)
                            AppHelper.AppConfig.getInstance().preferences.putString("phone_num", userInfo.telephone)
                            AppHelper.AppConfig.getInstance().preferences.putString("member_id", userInfo.memberId)
                            EventTracker.setUserId(userInfo.memberId)
                            EventBusManager.getInstance().post(EventMessage("head_image_update"))
                            mRootView.onLoginSuccess()
                        }

                    }

                    // Same failure mapping as login: 301021 goes to onLoginErrorCode, anything
                    // else shows msg.
                    override fun onFailure(responseBaseModel: BaseResponse<LoginResponse>) {
                        if (responseBaseModel.code == "301021") {
                            mRootView.onLoginErrorCode(responseBaseModel.code)
                        } else {
                            mRootView.showMessage(responseBaseModel.msg)
                        }

                    }

                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

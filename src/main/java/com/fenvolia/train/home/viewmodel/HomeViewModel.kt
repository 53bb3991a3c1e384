/*
 * Home-screen view model that finishes logins, runs one-tap quick login, sends a few startup
 * requests and handles push messages. quickLogin passes the one-tap token to the login service,
 * which fills loginResult. handleLoginResponse then uses the response's slide flag and risk result
 * to choose between finishing at once and running a login check first; both paths end in
 * handleLoginSuccess. That method reads shanYanResult, so the value must be set before login
 * completes for the follow-up navigation to run. The remaining methods send independent requests
 * that write to MMKV or LiveData, and the push receiver routes messages by content type.
 */
package com.fenvolia.train.home.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.commonres.event.AppViewModel
import com.fenvolia.train.commonres.event.EventViewModel
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.ext.rxHttpRequestNew
import com.fenvolia.train.commonres.shanyan.ShanYanSuccess
import com.fenvolia.train.commonservice.login.bean.LoginRequest
import com.fenvolia.train.commonservice.login.bean.LoginResponse
import com.fenvolia.train.commonservice.login.saveUserInfo
import com.fenvolia.train.commonservice.login.service.ILoginService
import com.fenvolia.train.commonservice.repository.HomeRepository
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.home.app.bean.HomeClick
import com.fenvolia.train.push.XPush
import com.fenvolia.train.push.core.receiver.impl.XPushReceiver
import com.fenvolia.train.push.entity.XPushMsg
import com.ishumei.smantifraud.SmAntiFraud
import eventbus.EventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.loge
import rxhttp.awaitResult

class HomeViewModel : BaseViewModel() {
    companion object { private const val TAG = "HomeViewModel" }

    var loginResult = MutableLiveData<LoginResponse>()

    var channel = MutableLiveData<String>()

    var message = MutableLiveData<String>()

    var shanYanResult = MutableLiveData<ShanYanSuccess>()

    val homeClick = MutableLiveData<HomeClick>()
    /**
     * Saves the user, sets loginSuccess, publishes the avatar, then opens the path stored in
     * shanYanResult with its bundle. A null shanYanResult skips navigation silently; an empty or
     * null path only logs.
     */
    private fun handleLoginSuccess(context: Context,
                                   it: LoginResponse,
                                   mAppViewModel: AppViewModel,
                                   mEventViewModel: EventViewModel) {
        saveUserInfo(it)
        mEventViewModel.loginSuccess.value = true
        mAppViewModel.headerUrl.value = it.userInfo?.avatar
        shanYanResult.value?.let { success ->
            if (!TextUtils.isEmpty(success.path)) {
                success.path!!.navigation(context, success.bundle)
            } else {
                "it.path is null".loge("wp")
            }
        }
    }

    /**
     * A slide login with risk result 1, or any non-slide login, needs a login check first.
     */
    fun handleLoginResponse(context: Context,
                it: LoginResponse,
                service: ILoginService?,
                appViewModel: AppViewModel,
                eventViewModel: EventViewModel
    ) {
        // Cases: slide true with riskResult 1 goes to checkLogin; slide true with any other
        // riskResult, including null, finishes at once; slide false or null goes to checkLogin.
        if (it.slide == true) {
            if (it.userInfo?.riskResult == 1) {
                checkLogin(
                    context,
                    appViewModel,
                    it.slide,
                    it.userInfo?.telephone,
                    service,
                    eventViewModel
                )
            } else {
                handleLoginSuccess(context, it, appViewModel, eventViewModel)
            }
        } else {
            checkLogin(
                context,
                appViewModel,
                it.slide,
                it.userInfo?.telephone,
                service,
                eventViewModel
            )
        }
    }


    /**
     * The login request carries the token and the SmAntiFraud device id. With a null service
     * nothing is sent and loginResult keeps its old value.
     */
    fun quickLogin(success: ShanYanSuccess, service: ILoginService?){
        service?.loginReq(
            this,
            loginResult,
            "APP_QUICK_LOGIN",
            LoginRequest(tokenSy = success.token, deviceId = SmAntiFraud.getDeviceId())
        )
    }

    /**
     * Reports only for a logged-in user; the returned data is not used.
     */
    fun reportOpenCount() {
        if (isLogin()){
            rxHttpRequestNew {
                setRequestCode("/v1/operation/app/ad/open_count")
                setOnRequest {
                    HomeRepository.onOpenCount().await().data
                }
            }
        }
    }

    private fun checkLogin(
        context: Context,
        viewModel: AppViewModel,
        slide: Boolean?,
        telephone: String?,
        service: ILoginService?,
        mEventViewModel: EventViewModel
    ) {
        // If slide or telephone is null, no check is sent and handleLoginSuccess never runs. For
        // example, a response with slide null comes here from the else branch and the login never
        // finishes.
        if (slide != null && telephone != null) {
            service?.loginCheck(this@HomeViewModel, slide, telephone, onSuccess = {
                handleLoginSuccess(context, it, viewModel, mEventViewModel)
            })
        }
    }

    fun initSwitch() {
        rxHttpRequestNew {
            setOnRequest {
                // Stores the two entrance flags under fixed MMKV keys. On failure nothing is
                // written and the error is only logged.
                TicketRepository.switch().awaitResult {
                    mmkv.encode("key_switch_1", it.data.scrambleEntrance)
                    mmkv.encode("key_switch_2", it.data.ownerAccountEntrance)
                }
            }
            setOnErrorNew {
                Log.d(TAG, "initSwitch: ${it.message}")
            }
        }
    }

    fun requestAppChannel() {
        rxHttpRequestNew {
            setRequestCode("/v1/market/app/channel/match")
            setOnRequest {
                // channel receives the response data as it is, which may be null.
                channel.value = HomeRepository.onAppChannel().await().data
            }
        }
    }

    fun registerPushReceiver(){
        XPush.registerPushReceiver(object : XPushReceiver(){
            override fun onMessageReceived(context: Context?, msg: XPushMsg?) {
                super.onMessageReceived(context, msg)
                Log.e(TAG, "[onMessageReceived]: $msg")
                // Content type "100000" sets the notification_per flag. "200000" posts the message
                // text, if present, to the event_message_received bus channel. Any other type is
                // only logged.
                if (msg?.contentType == "100000"){
                    mmkv.encode("notification_per", true)
                }else if(msg?.contentType == "200000"){
                    msg?.msg?.let {
                        EventBus.get("event_message_received").post(it)
                    }
                }
            }
        })
    }


}

/*
 * Drives the main screen's network work: it reports the install channel, fetches and caches the
 * station list, runs the phone login with its captcha branch, checks whether a phone number is
 * registered, and refreshes user status. Each request is bound to the view's lifecycle and reports
 * through a ResponseSubscriber built with the injected error handler, which splits replies into
 * onSuccess and onFailure. A finished login in either login or loginSlidePass ends the same way.
 * The token, member id and profile fields are written to preferences, the member id goes to the
 * tracker, and EventBus events are posted. The station fetch keeps one retry counter for the
 * presenter's whole life.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.event.EventLoginState
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.event.EventStation
import com.fenvolia.train.app.entity.request.LoginRequest
import com.fenvolia.train.app.entity.request.LoginSlidePassRequest
import com.fenvolia.train.app.entity.response.LoginResponse
import com.fenvolia.train.app.entity.ticket.StationResponse
import com.fenvolia.train.app.utils.AppConfigHelper
import com.fenvolia.train.app.utils.EventTracker
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.core.contract.Main1ContractModel
import com.fenvolia.train.core.contract.MainView
import com.fenvolia.train.data.account.MemberIdStore
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.AdApi
import com.fenvolia.train.mvp.model.LoginService
import com.fenvolia.train.mvp.model.TicketService
import com.ishumei.smantifraud.SmAntiFraud
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@ActivityScope
class MainPresenter @Inject constructor(model: Main1ContractModel, rootView: MainView) :
    BasePresenter<Main1ContractModel, MainView>(model, rootView) {
    /**
     * Every ResponseSubscriber in this class is built with this handler.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Counts station retries. Nothing in this class resets it, so only the values 0 through 3 pass
     * the check in retryRequestStations, which allows at most four retries over the presenter's
     * lifetime.
     */
    private var retryCount: Int = 0

    /**
     * Reads the channel_type meta-data from the app's own manifest entry and hands it to the
     * tracker while the first_open flag reads true.
     */
    fun initChannel() {
        // Any exception, such as missing meta-data, is caught and gives an empty channel instead
        // of a crash.
        val channelType: String = try {
            val appInfo: ApplicationInfo = mRootView.getActivity().packageManager
                    .getApplicationInfo(mRootView.getActivity().packageName,
                            PackageManager.GET_META_DATA)
            // If metaData exists but lacks the key, Kotlin's toString on the null result gives the
            // text null rather than throwing.
            appInfo.metaData.getString("channel_type").toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // The flag defaults to true, so a device with no stored value counts as a first open. This
        // method only reads the flag and never clears it.
        if (AppHelper.getInstance().preferences.getBoolean("first_open", true)) {
            EventTracker.trackChannel(channelType)
        }
    }

    /**
     * 获取站
     */
    fun requestStations() {
        // The request runs on the IO scheduler and delivers its result on the main thread, so
        // saveStations and any retry start from the UI thread.
        obtainRetrofitService2(TicketService::class.java).getStations("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<StationResponse>>(mErrorHandler) {
                    // A failed reply here and a thrown error in onError both start a retry, so
                    // either kind of failure uses the same budget.
                    override fun onFailure(responseBaseModel: BaseResponse<StationResponse>) {
                        retryRequestStations()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<StationResponse>) {
                        val personInfo: StationResponse? = responseBaseModel.data
                        // A successful reply with no data stores nothing and posts no event.
                        if (personInfo != null) {
                            saveStations(personInfo)
                        }
                    }

                    override fun onError(t: Throwable) {
                        // super.onError is kept so the base subscriber's error handling still runs
                        // before the retry.
                        super.onError(t)
                        retryRequestStations()
                    }
                })

    }

    fun retryRequestStations() {
        // Example: after four failures retryCount has gone 0, 1, 2, 3 and each value started one
        // more request. At 4 the check fails, and later failures start no request.
        if (retryCount <= 3) {
            requestStations()
            retryCount++
        }
    }

    /**
     * Stores the stations as JSON under appstation and posts EventStation(1) only when the save
     * reports success, so listeners of that event find the cache already written.
     */
    fun saveStations(station: StationResponse) {
        if (AppHelper.getInstance().preferences
                        .saveString("appstation", com.blankj.utilcode.util.GsonUtils.toJson(station))) {
            EventBusManager.getInstance().post(EventStation(1))
        }
    }

    /**
     * Sends the login request. The reply either asks the view to run a captcha or finishes the
     * login by saving the session.
     */
    fun login(context: Context, loginRequest: LoginRequest) {
        // Resets the shared session state to 0 before the request goes out.
        AppConfigHelper.sessionState.value = 0
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(LoginService::class.java).login(loginRequest)
                .compose(RxUtils.bindToLifecycle(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    // On a failed reply the view gets the code to act on and the message to show.
                    override fun onFailure(responseBaseModel: BaseResponse<LoginResponse>) {
                        mRootView.handleLoginError(responseBaseModel.code)
                        mRootView.showMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<LoginResponse>) {
                        // 一键登录 SDK 设置
                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                        val personInfo = responseBaseModel.data
                        if (personInfo != null) {
                            // Branches: slide false always leads to a captcha, and slide true with
                            // riskResult 1 also leads to one. Slide true with any other riskResult
                            // logs in directly. The captcha call gets the slide flag and the phone
                            // number.
                            if (!personInfo.slide) {
                                mRootView.startCaptchaVerify(personInfo.slide, personInfo.userInfo.telephone)
                            } else {
                                if (1 == personInfo.userInfo.riskResult) {
                                    mRootView.startCaptchaVerify(personInfo.slide, personInfo.userInfo.telephone)
                                } else {
                                    // Saves the member id, token, user info as JSON, name, phone
                                    // and member id before any event is posted, so subscribers
                                    // that read preferences see the new session.
                                    MemberIdStore.save(personInfo.userInfo.memberId)
                                    AppHelper.getInstance().preferences.saveString("key_token", personInfo.token)
                                    AppHelper.getInstance().preferences.saveString("user_info", ArmsUtils.obtainAppComponentFromContext(context).gson().toJson(personInfo.userInfo))
                                    AppHelper.getInstance().preferences.saveString("key_user_name", personInfo.userInfo.realName)
                                    AppHelper.getInstance().preferences.saveString("phone_num", personInfo.userInfo.telephone)
                                    AppHelper.getInstance().preferences.saveString("member_id", personInfo.userInfo.memberId)
                                    EventTracker.setUserId(personInfo.userInfo.memberId)
                                    EventBusManager.getInstance().post(EventMessage("head_image_update"))
                                    EventBusManager.getInstance().post(EventLoginState(0))
                                    // The view is told last, after storage and events are done.
                                    mRootView.onLoginSuccess()
                                }
                            }
                        }
                    }
                })

    }

    fun requestConfig() {
        obtainRetrofitService2(AdApi::class.java).getAdConfig()
                .compose(RxUtils.bindToLifecycleOrDefault(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    }
                })
    }

    /**
     * 检查手机号是否已被注册
     */
    fun checkPhoneRegistered(tel: String) {
        // Whenever data is present, the view gets the registered flag from both failed and
        // successful replies, so a reply marked failed can still answer the question. A reply
        // without data leaves the view untouched.
        mModel.checkTel(tel)
                .compose(RxUtils.bindToLifecycle(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                        responseBaseModel.data?.let {
                            mRootView.showPhoneRegistered(it)
                        }
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                        responseBaseModel.data?.let {
                            mRootView.showPhoneRegistered(it)
                        }
                    }
                })
    }

    /**
     * Finishes a login after the slide captcha by sending the captcha result id rid together with
     * the anti-fraud SDK's device id.
     */
    fun loginSlidePass(tel: String, rid: String) {
        mModel.loginSlidePass(tel, LoginSlidePassRequest(rid, SmAntiFraud.getDeviceId()))
                .compose(RxUtils.bindToLifecycleOrDefault(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<LoginResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<LoginResponse>) {
                        mRootView?.handleLoginError(responseBaseModel.code)
                        mRootView?.showMessage(responseBaseModel.msg)
                    }

                    // Saves the session under the same keys as the direct path in login, then
                    // posts the same events. A reply without data does nothing.
                    override fun onSuccess(responseBaseModel: BaseResponse<LoginResponse>) {
                        val personInfo = responseBaseModel.data
                        if (personInfo != null) {
                            MemberIdStore.save(personInfo.userInfo.memberId)
                            AppHelper.getInstance().preferences.saveString("key_token", personInfo.token)
                            // The Gson instance comes from the app component reached through the
                            // view's activity, because this method takes no context parameter.
                            AppHelper.getInstance().preferences.saveString("user_info", ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).gson().toJson(personInfo.userInfo))
                            AppHelper.getInstance().preferences.saveString("key_user_name", personInfo.userInfo.realName)
                            AppHelper.getInstance().preferences.saveString("phone_num", personInfo.userInfo.telephone)
                            AppHelper.getInstance().preferences.saveString("member_id", personInfo.userInfo.memberId)
                            EventTracker.setUserId(personInfo.userInfo.memberId)
                            EventBusManager.getInstance().post(EventMessage("head_image_update"))
                            EventBusManager.getInstance().post(EventLoginState(0))
                            mRootView?.onLoginSuccess()
                        }
                    }
                })


    }

    /**
     * Only a successful status fetch makes the view refresh its user info. The reply body is not
     * read, and a failure is ignored.
     */
    fun refreshUserInfo(){
        mModel.fetchStatus()
            .compose(RxUtils.bindToLifecycleOrDefault(mRootView))
            .subscribe(object : ResponseSubscriber<Any>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: Any) {
                    mRootView.onRefreshUserInfo()
                }

                override fun onFailure(responseBaseModel: Any) {
                }
            })
    }
}

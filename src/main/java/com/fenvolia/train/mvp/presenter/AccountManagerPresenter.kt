/*
 * Drives the account screen against the 12306 login service and the passenger API, and turns each
 * response into view calls and toasts. Every request is bound to the view's lifecycle with
 * bindToLifecycle and subscribed with a ResponseSubscriber, which splits results into onSuccess
 * and onError and passes the parsed BaseResponse to both. The two login paths succeed in the same
 * way: they post a "login_success_12306" event, store is_login_12306 = true in preferences, show a
 * success toast and ask the view to reload accounts. Failed logins go through handleLoginResult,
 * which picks a view call by response code.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Login12306Bean
import com.fenvolia.train.app.entity.about12306.Login12306Response
import com.fenvolia.train.app.entity.event.EventMessage
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.ApiHolder
import com.fenvolia.train.app.utils.bindToLifecycle
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.contract.AccountManagerModel
import com.fenvolia.train.mvp.contract.AccountManagerView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class AccountManagerPresenter
constructor(model: AccountManagerModel, rootView: AccountManagerView) : BasePresenter<AccountManagerModel, AccountManagerView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Sends the credentials straight to the login endpoint with no status check first. Unlike
    // checkAndLogin12306, it does not go through mModel.
    fun login12306(login12306Bean: Login12306Bean) {
        val observable = obtainRetrofitService2(Login12306Service::class.java)
                .login12306(login12306Bean)
                .compose<BaseResponse<Login12306Response>>(bindToLifecycle<BaseResponse<Login12306Response>>(mRootView))
        observable.subscribe(object : ResponseSubscriber<BaseResponse<Login12306Response>>(mErrorHandler) {
            override fun onSuccess(responseBaseModel: BaseResponse<Login12306Response>) {
                EventBusManager.getInstance().post(EventMessage("login_success_12306", null))
                ToastUtils.showShort("登录成功")
                // Persists the logged-in flag under is_login_12306 in the shared app preferences.
                AppHelper.AppConfig.getInstance().getPreferences().put("is_login_12306", true)
                mRootView.loadAccounts()
            }

            // A failed login arrives as a parsed response rather than an exception, so its code
            // can be routed.
            override fun onError(responseBaseModel: BaseResponse<Login12306Response>) {
                handleLoginResult(responseBaseModel)
            }
        })
    }

    // Picks the view call for a failed login. Five listed codes show data.errorMsg with the second
    // argument true. Code 303361 passes the whole data object to handleLoginResponse. Any other
    // code shows the top-level msg with false.
    private fun handleLoginResult(response: BaseResponse<Login12306Response>) {
        // These codes carry a detailed error message in the response data
        when (response.code) {
            "303352", "303353", "303355", "303357", "303362" -> {
                // If data or its errorMsg is null, these codes show nothing at all.
                response.data?.let {
                    it.errorMsg?.let {
                        mRootView.showLoginError(it, true)
                    }
                }
            }
            "303361" -> {
                // For example, code "303361" with non-null data calls
                // handleLoginResponse("303361", data). With null data, the view is not called.
                response.data?.let {
                    mRootView.handleLoginResponse(response.code, it)
                }
            }
            else -> {
                // Any unlisted code, including an empty one, falls back to the response's own msg.
                mRootView.showLoginError(response.msg, false)
            }

        }
    }

    // Login in two steps. The status check runs first, and only a successful check makes flatMap
    // switch to mModel.login12306 for the real login.
    fun checkAndLogin12306(login12306Bean: Login12306Bean) {
        val observable: Observable<BaseResponse<Login12306Response>> = obtainRetrofitService2(Login12306Service::class.java)
                .checkLoginStatus(login12306Bean)
                .flatMap {
                    if (it.isSuccess) {
                        mModel.login12306(login12306Bean)
                    } else {
                        ToastUtils.showShort(it.msg)
                        // After toasting the check's message, the empty Observable ends the chain
                        // without emitting. No response reaches the subscriber, so no login event,
                        // flag or handleLoginResult follows.
                        Observable.empty()
                    }
                }.compose<BaseResponse<Login12306Response>>(bindToLifecycle<BaseResponse<Login12306Response>>(mRootView))
        // Uses the same success steps as login12306, though here the flag is stored before the
        // toast.
        observable.subscribe(object : ResponseSubscriber<BaseResponse<Login12306Response>>(mErrorHandler) {
            override fun onSuccess(responseBaseModel: BaseResponse<Login12306Response>) {
                EventBusManager.getInstance().post(EventMessage("login_success_12306", null))
                AppHelper.AppConfig.getInstance().getPreferences().put("is_login_12306", true)
                ToastUtils.showShort("登录成功")
                mRootView.loadAccounts()
            }

            override fun onError(responseBaseModel: BaseResponse<Login12306Response>) {
                handleLoginResult(responseBaseModel)
            }
        })
    }

    // Saves trainPassengerResponse. On success, the separate updated value (which may be null) and
    // flag (false by default) go to navigateToLogin. On failure, only the server message is
    // toasted.
    fun updatePassenger(context: Context, trainPassengerResponse: TrainPassengerResponse, updated: TrainPassengerResponse?, flag: Boolean = false) {
        ApiHolder.updatePassenger(context, trainPassengerResponse).compose<BaseResponse<Any>>(bindToLifecycle<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.navigateToLogin(updated, flag)
                    }

                    override fun onError(responseBaseModel: BaseResponse<Any>) {
                        ToastUtils.showShort(responseBaseModel.msg)
                    }
                })
    }

    // position plays no part in the request; it only travels back to onPassengerDeleted on
    // success.
    fun deletePassenger(context: Context, trainPassengerResponse: TrainPassengerResponse, position: Int) {
        ApiHolder.deletePassenger(context, trainPassengerResponse).compose<BaseResponse<Any>>(bindToLifecycle<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.onPassengerDeleted(position)
                    }

                    override fun onError(responseBaseModel: BaseResponse<Any>) {

                        ToastUtils.showShort(responseBaseModel.msg)
                    }
                })
    }

    fun fetchPassengers(context: Context) {
        ApiHolder.fetchPassengers(context).compose<BaseResponse<ArrayList<TrainPassengerResponse>>>(bindToLifecycle<BaseResponse<ArrayList<TrainPassengerResponse>>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainPassengerResponse>>>(mErrorHandler) {

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                        // A successful response with null data leaves the view untouched.
                        responseBaseModel.data?.let {
                            mRootView.showPassengers(it)
                        }
                    }

                    override fun onError(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {

                        ToastUtils.showShort(responseBaseModel.msg)
                    }
                })
    }

}

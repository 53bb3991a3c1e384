/*
 * Drives the 12306 account login screen and its passenger list: each public method starts one
 * request, passes it through RxUtils.bindLifecycle(mRootView) and handles the reply in a
 * ResponseSubscriber. The two login paths share handleLoginResult for failures and the same
 * success steps: post login_success_12306, store is_login_12306 as true, toast and close the view.
 * loadTrainPassengers fills the view with the list from PassengerApi.loadPassengers, and
 * submitPassenger sends one chosen passenger, after which the view drops its selection. No state
 * is kept between calls beyond the injected fields.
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
import com.fenvolia.train.app.utils.PassengerApi
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.app.utils.obtainRetrofitService2
import com.fenvolia.train.core.contract.Login12306ContractModel
import com.fenvolia.train.core.contract.Login12306View
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.fenvolia.train.mvp.model.Login12306Service
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.integration.EventBusManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class Login12306Presenter
@Inject
constructor(model: Login12306ContractModel, rootView: Login12306View) :
        BasePresenter<Login12306ContractModel, Login12306View>(model, rootView) {

    // Error handler given to every ResponseSubscriber in this class; as an injected lateinit field
    // it is set only after construction, so it must not be read from the constructor.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    // Maps a failed login reply to view feedback by its code string. Five codes (303352, 303353,
    // 303355, 303357, 303362) pass data.errorMsg to showCaptchaFail, 303361 passes the code and
    // the whole data object to showLoginError, and any other code toasts t.msg. For a listed code
    // whose data or errorMsg is null, nothing is shown at all.
    private fun handleLoginResult(t: BaseResponse<Login12306Response>) {
        when (t.code) {
            "303352" -> {
                t.data?.errorMsg?.let {
                    mRootView.showCaptchaFail(it)
                }
            }

            "303353" -> {
                t.data?.errorMsg?.let {
                    mRootView.showCaptchaFail(it)
                }
            }

            "303355" -> {
                t.data?.errorMsg?.let {
                    mRootView.showCaptchaFail(it)
                }
            }

            "303357" -> {
                t.data?.errorMsg?.let {
                    mRootView.showCaptchaFail(it)
                }
            }

            "303361" -> {
                t.data?.let {
                    mRootView.showLoginError(t.code, it)
                }
            }

            "303362" -> {
                t.data?.errorMsg?.let {
                    mRootView.showCaptchaFail(it)
                }
            }
            else -> {
                ToastUtils.showShort(t.msg)
            }
        }
    }

    // Two-step login with one Login12306Bean: submitLogin12306 runs first, and login12306 is
    // requested only when that reply's isSuccess is true, so the second call never starts after a
    // rejected submit.
    fun loginAndVerify(login12306Bean: Login12306Bean) {
        mModel.submitLogin12306(login12306Bean)
                .flatMap {
                    if (it.isSuccess) {
                        mModel.login12306(login12306Bean)
                    } else {
                        // On a rejected submit the server msg is toasted here, and
                        // Observable.empty emits no item, so the subscriber never gets a reply for
                        // onSuccess or onFailure and handleLoginResult is skipped.
                        ToastUtils.showShort(it.msg)
                        Observable.empty<BaseResponse<Login12306Response>>()
                    }
                }
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Login12306Response>>(mErrorHandler) {
                    // Only a failed second step lands here; a rejection in the first step is
                    // handled inside flatMap.
                    override fun onFailure(responseBaseModel: BaseResponse<Login12306Response>) {
                        handleLoginResult(responseBaseModel)
                    }

                    // Posts login_success_12306 before storing is_login_12306 and closes the view
                    // last; login12306 runs the same steps but toasts before storing the flag.
                    override fun onSuccess(responseBaseModel: BaseResponse<Login12306Response>) {
                        EventBusManager.getInstance().post(EventMessage("login_success_12306", null))
                        AppHelper.AppConfig.getInstance().preferences.putBoolean("is_login_12306", true)
                        ToastUtils.showShort("登录成功")
                        mRootView.killMyself()
                    }

                })
    }


    // Single-step login without the submitLogin12306 call; failures go through the same
    // handleLoginResult mapping as loginAndVerify.
    fun login12306(login12306Bean: Login12306Bean) {
        mModel.login12306(login12306Bean)
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Login12306Response>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Login12306Response>) {
                        handleLoginResult(responseBaseModel)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Login12306Response>) {
                        EventBusManager.getInstance().post(EventMessage("login_success_12306", null))
                        ToastUtils.showShort("登录成功")
                        AppHelper.AppConfig.getInstance().preferences.putBoolean("is_login_12306", true)
                        mRootView.killMyself()
                    }
                })

    }

    // Loads passengers through PassengerApi rather than mModel; a reply with null data leaves the
    // view untouched.
    fun loadTrainPassengers(context: Context) {
        PassengerApi.loadPassengers(context)
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TrainPassengerResponse>>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TrainPassengerResponse>>) {
                        responseBaseModel.data?.let {
                            mRootView.showPassengers(it)
                        }
                    }
                })
    }

    // Sends the passenger through a Login12306Service from obtainRetrofitService2 instead of
    // mModel. The view removes its selected passenger only on success; on failure the selection
    // stays and the server msg is toasted.
    fun submitPassenger(trainPassengerResponse: TrainPassengerResponse) {
        obtainRetrofitService2(Login12306Service::class.java).submitPassenger(trainPassengerResponse)
                .compose(RxUtils.bindLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        ToastUtils.showShort(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        mRootView.removeSelectedPassenger()
                    }

                })
    }

}

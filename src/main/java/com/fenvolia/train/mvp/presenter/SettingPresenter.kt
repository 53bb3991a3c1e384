/*
 * Runs the two sign-out requests for the settings view and, when the server accepts one, wipes the
 * locally stored session. cancelLogOut and logout2 build the same RxJava chain: the model call
 * runs on the io scheduler, showLoading fires on subscribe, results come back on the main thread,
 * hideLoading runs in doFinally, and the stream is bound to the view's lifecycle. On success
 * either method clears the login flag and stored user keys and then calls onLoginFailed; logout2
 * first drops the push alias and tags.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.CancelLogOutResponse
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.mvp.contract.SettingContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class SettingPresenter @Inject constructor(model: SettingContract.Model, rootView: SettingContract.View) :
    BasePresenter<SettingContract.Model, SettingContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Sends the given CancelLogOutResponse through mModel.cancelLogOut; unlike logout2, a success
     * here leaves the push alias and tags in place.
     */
    fun cancelLogOut(logout: CancelLogOutResponse) {
        // subscribeOn sits above doOnSubscribe, so showLoading runs on the thread that calls this
        // method and only the model call moves to io; call it from the main thread.
        mModel.cancelLogOut(logout)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so the loading view is hidden
                // on every exit path, and on the main thread because it comes after observeOn.
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    // The flag and keys are cleared before onLoginFailed, so anything read during
                    // that callback already sees the logged-out state.
                    AppConfig.getInstance().isLoggedIn = false
                    AppConfig.getInstance().sp.remove("key_token")
                    AppConfig.getInstance().sp.remove("phone_num")
                    AppConfig.getInstance().sp.remove("member_id")
                    AppConfig.getInstance().sp.remove("user_info")
                    AppConfig.getInstance().sp.put("key_baggage_status", false)
                    mRootView.onLoginFailed()
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    // A refused request leaves the stored session untouched; only msg reaches the
                    // view.
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })
    }

    fun logout2(){
        mModel.logout()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                mRootView?.hideLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    // 清除推送别名和标签，失败时忽略
                    try {
                        JPushInterface.deleteAlias(mApplication, 2005)
                        JPushInterface.deleteTags(mApplication, 1, setOf("consumer"))
                    } catch (e: Exception) {
                    }

                    // These steps repeat cancelLogOut's onSuccess one for one, so adding or
                    // renaming a key means changing both places.
                    AppConfig.getInstance().isLoggedIn = false
                    AppConfig.getInstance().sp.remove("key_token")
                    AppConfig.getInstance().sp.remove("phone_num")
                    AppConfig.getInstance().sp.remove("member_id")
                    AppConfig.getInstance().sp.remove("user_info")
                    AppConfig.getInstance().sp.put("key_baggage_status", false)
                    mRootView.onLoginFailed()
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })
    }
}

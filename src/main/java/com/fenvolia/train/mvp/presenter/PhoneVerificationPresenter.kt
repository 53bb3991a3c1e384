/*
 * Backs phone verification in two parts: it sends a phone check and hands matching results to the
 * view, and it runs a resend countdown. The countdown's disposable is kept and registered with the
 * base presenter, and it is cleared before each restart.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.util.Log
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.CheckPhoneRequest
import com.fenvolia.train.app.entity.response.CheckPhoneResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.feature.contract.PhoneVerificationModel
import com.fenvolia.train.feature.contract.PhoneVerificationView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@FragmentScope
class PhoneVerificationPresenter @Inject constructor(
    model: PhoneVerificationModel,
    rootView: PhoneVerificationView
) :
    BasePresenter<PhoneVerificationModel, PhoneVerificationView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * This holds the most recent countdown subscription so it can be registered with the base
     * presenter.
     */
    private var disposable: Disposable? = null

    /**
     * A null request does nothing and gives the view no feedback.
     */
    fun checkPhone(request: CheckPhoneRequest?) {
        if (request != null) {
            mModel.checkPhone(request)
                .compose(RxUtils.defaultTransformer(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<List<CheckPhoneResponse>>>(mErrorHandler) {
                    override fun handleSuccess(responseBaseModel: BaseResponse<List<CheckPhoneResponse>>) {
                        // The cast needs the delivered list to be an ArrayList; any other List
                        // type throws ClassCastException here.
                        responseBaseModel.data?.let { mRootView.showCheckPhoneResult(it as ArrayList<CheckPhoneResponse>) }
                    }

                    override fun handleFailure(responseBaseModel: BaseResponse<List<CheckPhoneResponse>>) {
                        // A failure is only logged with its code, and the view is not told.
                        Log.e(TAG, "onFail: ${responseBaseModel.code}")
                    }

                })
        }
    }

    /**
     * Nothing guards the count here. Zero emits nothing, and a negative value makes intervalRange
     * throw IllegalArgumentException.
     */
    fun startCountdown(seconds: Long) {
        // This releases subscriptions already registered through addDispose, including a running
        // countdown, so two timers never update the view together.
        unDispose()
        disposable = Observable.intervalRange(1, seconds, 0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
            .subscribe { mRootView.showCountdown(seconds - it) }
        // Registering with the base presenter lets the next unDispose call, or the base teardown,
        // cancel this timer.
        addDispose(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

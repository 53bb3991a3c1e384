/*
 * Backs the unpaid-order screen. Each server call goes through AppStateCache with the same chain:
 * the work runs on the io scheduler, showLoading fires on subscribe, hideLoading runs on the main
 * thread in doFinally, and the subscription is bound to the view's lifecycle. A successful cancel
 * or delete sets the AppStateCache refresh flag. The countdown's only state is the disposable
 * field, so cancelCountdown must clear it before startCountdown can run again.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.FedexDetailResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.core.contract.WaitPaymentContract
import com.fenvolia.train.core.contract.WaitPaymentView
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

/**
 * Presenter for the unpaid-order screen. It loads order and courier details, cancels or deletes the
 * order, and runs a once-a-second countdown.
 */
@FragmentScope
class WaitPaymentPresenter constructor(model: WaitPaymentContract, rootView: WaitPaymentView) :
    BasePresenter<WaitPaymentContract, WaitPaymentView>(model, rootView) {

    /**
     * Every lateinit field must be assigned before a fetch or countdown method runs. Reading one
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var mErrorHandler: RxErrorHandler

    lateinit var mApplication: Application

    lateinit var imageLoader: ImageLoader

    lateinit var appManager: AppManager

    /**
     * Holds the running countdown subscription, and null means none. It is not cleared when the
     * range finishes, so a finished countdown also blocks a restart until cancelCountdown runs.
     */
    private var disposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun startCountdown(duration: Long) {
        if (null == disposable) {
            // Emits 1 through duration, with the first value at once and then one each second. For
            // duration 3 it emits 1, 2 and 3, so the view shows 2, 1 and 0. The DESTROY binding
            // ends it when the fragment is destroyed.
            disposable = Observable.intervalRange(1, duration, 0, 1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                    .subscribe {
                        mRootView.updateCountdown(duration - it)
                    }
        }
    }

    fun fetchOrderDetail(orderType: Int, id: Long) {
        AppStateCache.orderDetail(mApplication, orderType, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // This sits below subscribeOn, so showLoading runs on the thread that
                    // subscribes, not on io.
                    mRootView?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally sits after observeOn, so hideLoading runs on the main thread after
                    // success, failure or disposal.
                    mRootView?.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<OrderDetailResponse>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                        // A successful response with null data is treated as a failure, and its
                        // msg is passed to onFail.
                        responseBaseModel.data?.let { mRootView.showOrderDetail(it) } ?: mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                })
    }

    fun cancelOrder(orderType: Int, id: Long, cancelReason: String) {
        AppStateCache.cancelOrder(mApplication, orderType, id, cancelReason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mRootView?.showLoading()
                }.observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView?.hideLoading()
                }.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        // The view reloads the order to show the cancelled state. The refresh flag
                        // is then set for other screens that read AppStateCache.
                        mRootView.reloadOrderDetail()
                        AppStateCache.setRefreshNeeded(true)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }
                })
    }

    fun deleteOrder(orderType: Int, id: Long) {
        AppStateCache
                .updateOrderStatus(mApplication, orderType, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView?.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    // The refresh flag is set before closePage, so it is already set when this
                    // page closes.
                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        AppStateCache.setRefreshNeeded(true)
                        mRootView.closePage()
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        // Unlike the other failures, this one shows msg through showMessage rather
                        // than onFail.
                        mRootView.showMessage(responseBaseModel.msg.toString())
                    }
                })
    }

    fun fetchFedexDetail(id: Long) {
        AppStateCache
                .fedexDetail(mApplication, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mRootView?.showLoading()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    mRootView?.hideLoading()
                }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<FedexDetailResponse>>(mErrorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                        // Null data is dropped silently, and the view's logistics info stays as it
                        // was.
                        responseBaseModel.data?.let { mRootView.showLogisticsInfo(it) }

                    }

                    override fun onFailure(responseBaseModel: BaseResponse<FedexDetailResponse>) {
                        // A failed courier lookup is ignored
                    }
                })
    }

    fun cancelCountdown() {
        disposable?.apply {
            if (!isDisposed) {
                // The call goes through the field rather than the apply receiver, but both refer
                // to the same object here.
                disposable?.dispose()
            }
        }
        // Nulling the field is what lets the next startCountdown create a new countdown.
        disposable = null
    }

    /**
     * Only delegates to the base class. A countdown still running is ended by its DESTROY binding,
     * not here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Runs an after-sale refund screen: a per-second countdown, loading the after-sale record, and
 * cancelling or confirming a refund. The network calls go straight to AppStateCache.logisticsApi
 * rather than the injected model. All three share one pipeline that shows loading on subscribe,
 * hides it when the stream ends or is disposed, and binds to the view's lifecycle. Countdown state
 * lives in the disposable field, which startCountdown sets and cancelCountdown clears, so
 * cancelCountdown must run before a new countdown can start.
 */
package com.fenvolia.train.mvp.presenter

import android.annotation.SuppressLint
import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.core.contract.RefundDetailsModel
import com.fenvolia.train.core.contract.RefundDetailView2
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
class RefundDetailsPresenter @Inject constructor(
        model: RefundDetailsModel,
        rootView: RefundDetailView2
) : BasePresenter<RefundDetailsModel, RefundDetailView2>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * Stays non-null from the first startCountdown until cancelCountdown, even after the ticks
     * finish or the fragment is destroyed.
     */
    private var disposable: Disposable? = null

    // Ticks once per second and reports the remaining count; only one countdown runs at a time.
    @SuppressLint("CheckResult")
    fun startCountdown(count: Long) {
        // The guard only checks for null, so a finished countdown still blocks a restart until
        // cancelCountdown resets the field.
        if (disposable == null) {
            // intervalRange emits 1 through count, the first at once and then one every 1000 ms,
            // and the stream stops at the fragment's DESTROY event.
            disposable = Observable.intervalRange(1, count, 0, 1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                    .subscribe {
                        // Subtracting the tick gives the remaining count: with count 3 the ticks
                        // 1, 2, 3 show 2, 1, 0, so the last value shown is zero.
                        mRootView.showRefundState(count - it)
                    }
        }
    }

    fun loadAftersale(id: Long) {
        AppStateCache.logisticsApi.getAftersale(mApplication, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<AftersaleResponse>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<AftersaleResponse>) {
                        mRootView.showErrorMessage(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<AftersaleResponse>) {
                        responseBaseModel.data?.run {
                            mRootView.showAftersaleDetail(this)
                        }
                    }
                })
    }

    fun cancelRefund(id: Long) {
        AppStateCache.logisticsApi.cancelRefund(mApplication, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                        // Asks the view to reload the detail, then sets the refund-cancelled and
                        // list-refreshed flags on logisticsApi.
                        mRootView.loadDetail()
                        AppStateCache.logisticsApi.setRefundCancelled(true)
                        AppStateCache.logisticsApi.setListRefreshed(true)
                    }
                })
    }

    fun confirmRefund(id: Long) {
        AppStateCache.logisticsApi.confirmRefund(mApplication, id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(mErrorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                        // Confirming closes the page and sets only the list-refreshed flag, unlike
                        // cancelRefund, which also sets the cancelled flag.
                        mRootView.onClosePage()
                        AppStateCache.logisticsApi.setListRefreshed(true)
                    }
                })
    }

    fun cancelCountdown() {
        // Disposing stops pending ticks; clearing the field afterwards, even when the stream was
        // already disposed, lets the next startCountdown create a new stream.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

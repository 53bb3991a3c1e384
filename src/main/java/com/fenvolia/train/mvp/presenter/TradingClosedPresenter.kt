/*
 * Backs the closed-order page by fetching the order's detail and deleting the order. Both Rx
 * chains run on the io scheduler, toggle the loading view around the call and are bound to the
 * view's lifecycle. Results arrive through ErrorHandlingObserver, an alias of ResponseSubscriber,
 * built with the injected RxErrorHandler. A successful delete sets OrderUtils' refresh flag before
 * the view is told.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.OrderDetailResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.utils.OrderUtils
import com.fenvolia.train.mvp.contract.TradingClosedModelApi
import com.fenvolia.train.mvp.contract.TradingClosedView
import com.fenvolia.train.mvp.model.observer.ErrorHandlingObserver
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * 交易关闭: loads the closed order's detail and deletes the order.
 */
@FragmentScope
class TradingClosedPresenter @Inject constructor(model: TradingClosedModelApi, rootView: TradingClosedView) :
    BasePresenter<TradingClosedModelApi, TradingClosedView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application

    fun getTradingClosedDetails(orderType: Int, orderId: Long) {
        // OrderUtils.getOrderDetail takes the id before the type, the reverse of this method's
        // parameters, while updateOrderStatus below takes type then id.
        OrderUtils.getOrderDetail(mApplication, orderId, orderType)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<OrderDetailResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    // A success without data goes to the same returnOrderDetailsFail callback as a
                    // failure, carrying the server's message.
                    responseBaseModel.data?.let { mRootView.returnOrderDetails(it) }
                        ?: mRootView.returnOrderDetailsFail(responseBaseModel.msg)
                }

                override fun onFailure(responseBaseModel: BaseResponse<OrderDetailResponse>) {
                    mRootView.returnOrderDetailsFail(responseBaseModel.msg)
                }
            })
    }

    /** Deletes the order as the order list does; the list is marked for a reload. */
    fun delTradingClosedOrder(orderType: Int, orderId: Long) {
        AppStateCache.updateOrderStatus(mApplication, orderType, orderId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView?.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandlingObserver<BaseResponse<Any>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                    // Raised before deleteTradingSuccess, so the flag is already set whatever the
                    // view does in that callback.
                    OrderUtils.setNeedRefresh(true)
                    mRootView.deleteTradingSuccess()
                }

                override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

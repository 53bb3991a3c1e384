/*
 * Loads the order list for a given order state one page at a time and forwards order cancel and
 * status changes to AppStateCache. Paging state lives in one Page object shared with the caller
 * through getPage: loadOrders reads currentPage and itemPerPage but never advances them, and only
 * sets isLastPage. Cancel and status results count as done only when the response code parses to
 * 100000; any other code goes to onFail with the message, as a failure does.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.OrderListResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.AllOrderModel
import com.fenvolia.train.contract.mvp.AllOrderView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import java.util.ArrayList
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 全部订单
 */
@FragmentScope
class AllOrderPresenter @Inject
constructor(model: AllOrderModel, rootView: AllOrderView) : BasePresenter<AllOrderModel, AllOrderView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // 分页对象
    private val page = Page()

    // Returns the live Page instance rather than a copy, so changes the caller makes to
    // currentPage decide what the next loadOrders requests.
    fun getPage(): Page {
        return page
    }

    /**
     * 加载订单数据的方法：
     * [orderType] 订单的状态
     */
    fun loadOrders(orderType: Int) {
        mModel.getAllOrders(orderType, page.currentPage, page.itemPerPage)
                .compose(RxUtils.applySchedulers<BaseResponse<ArrayList<OrderListResponse>>>(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<OrderListResponse>>>(errorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<OrderListResponse>>) {

                        val pageCount = responseBaseModel.pageInfo.pageCount
                        // Only exact equality marks the last page; for example pageCount 3 with
                        // currentPage 3 sets isLastPage, while currentPage 2 leaves it alone.
                        // isLastPage is never reset to false here.
                        if (page.currentPage == pageCount.toInt()) {
                            page.isLastPage = true
                        }

                        // The !! throws if a successful response carries null data, so
                        // showOrderList never receives null.
                        mRootView.showOrderList(responseBaseModel.data!!)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<OrderListResponse>>) {
                        mRootView.showError(responseBaseModel.msg)
                    }

                    // Runs the base error handling first, then switches the view to its
                    // error-loading state with an empty message.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showErrorLoading("")
                    }
                })
    }

    /**
     * 取消订单的方法
     *
     * @param orderType   订单状态
     * @param orderId     订单ID
     * @param cancelReason 取消订单的原因
     */
    fun cancelOrder(orderType: Int, orderId: Long, cancelReason: String) {
        AppStateCache.cancelOrder(application, orderType, orderId, cancelReason)
                .compose(RxUtils.applySchedulers<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        // parseInt throws NumberFormatException on a non-numeric code; for example
                        // code "100000" triggers refreshData, while any other code is reported
                        // through onFail.
                        if (Integer.parseInt(responseBaseModel.code) == 100000) {
                            mRootView.refreshData()
                        } else {
                            mRootView.onFail(responseBaseModel.msg)
                        }
                    }
                })
    }

    /**
     * 更新订单状态
     *
     * @param orderType
     * @param orderId
     */
    fun updateOrderStatus(orderType: Int, orderId: Long, status: Int) {
        // orderType and orderId go to AppStateCache; status is not sent and only tells the view
        // which item to remove on success.
        AppStateCache.updateOrderStatus(application, orderType, orderId)
                .compose(RxUtils.applySchedulers<BaseResponse<Any>>(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Any>>(errorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Any>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Any>) {
                        if (Integer.parseInt(responseBaseModel.code) == 100000) {
                            mRootView.onItemDeleted(status)
                        } else {
                            mRootView.onFail(responseBaseModel.msg)
                        }
                    }
                })
    }

    // Adds nothing to the base teardown.
    override fun onDestroy() {
        super.onDestroy()
    }
}

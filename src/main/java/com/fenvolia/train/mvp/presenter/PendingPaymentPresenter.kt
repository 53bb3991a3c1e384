/*
 * Loads pending orders one page at a time, filtered by status and order type. After each response
 * it moves a presenter-owned Page cursor using the server's page count. The view then receives the
 * orders grouped by creation date, or an empty or error state.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.feature.contract.PendingPaymentModel
import com.fenvolia.train.feature.contract.PendingPaymentView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

@FragmentScope
class PendingPaymentPresenter @Inject constructor(
    model: PendingPaymentModel,
    rootView: PendingPaymentView
) :
    BasePresenter<PendingPaymentModel, PendingPaymentView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var application: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    /**
     * This cursor persists across fetchOrders calls and decides which page the next request asks
     * for.
     */
    private val page = Page()

    /**
     * This returns the live cursor, not a copy, so any change a caller makes to it alters the next
     * request.
     */
    fun getPage(): Page {
        return page
    }

    /**
     * 查询订单列表
     */
    fun fetchOrders(status: Int, orderType: Int, isRefresh: Boolean) {
        mModel.getPendingOrders(page.currentPage, page.itemPerPage, orderType, status)
            .compose(RxUtils.transformer(mRootView, false))
            .subscribe(object :
                ResponseSubscriber<BaseResponse<ArrayList<TicketOrderListResponse>>>(mErrorHandler) {
                override fun handleSuccess(responseBaseModel: BaseResponse<ArrayList<TicketOrderListResponse>>) {
                    if (responseBaseModel.data != null) {
                        // For example, with currentPage 2 and pageCount 2 the page is marked last
                        // and not advanced. With currentPage 1 and pageCount 3 the cursor advances
                        // before the data is shown. When currentPage exceeds pageCount, neither
                        // branch runs.
                        val pageCount = responseBaseModel.pageInfo.pageCount
                        if (page.currentPage == pageCount) {
                            page.isLastPage = true
                        } else if (pageCount > page.currentPage) {
                            page.incrementPage()
                        }
                        with(responseBaseModel.data!!) {
                            // An empty list shows the empty view instead of an empty grouping.
                            if (this@with.size == 0) {
                                mRootView.showEmptyView()
                            } else {
                                mRootView.showOrders(groupOrders(this))
                            }
                        }
                    } else {
                        mRootView.showError(responseBaseModel.msg)
                    }
                }

                // On a server failure the message and the empty view are both shown, so earlier
                // rows do not appear to still be current.
                override fun handleFailure(responseBaseModel: BaseResponse<ArrayList<TicketOrderListResponse>>) {
                    mRootView.showError(responseBaseModel.msg)
                    mRootView.showEmptyView()
                }

                // The base handling runs first, and only then does the view switch to its
                // error-loading state with empty text.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }

    /**
     * 按创建日期分组以显示
     */
    private fun groupOrders(list: ArrayList<TicketOrderListResponse>): Map<String, List<TicketOrderListResponse>> {
        // Reformatting to yyyy-MM-dd drops the time of day, so orders created at different hours
        // on one date share a key. groupBy keeps keys in the order they first appear and keeps
        // each group's orders in list order.
        return list.groupBy { it ->
            TimeUtils.date2String(TimeUtils.string2Date(it.createTime), "yyyy-MM-dd")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Loads the user's ticket orders one page at a time and hands each page to the view grouped by
 * calendar day. loadTicketOrders reads the shared page cursor to build the request. It moves the
 * cursor forward only after a successful response, so calls without refresh walk forward through
 * the pages. A successful page with data is passed through groupTicketsByDate before it reaches
 * the view. Failures, null data and empty pages all end in showEmptyView.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.ToTravelModel
import com.fenvolia.train.contract.mvp.ToTravelView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class ToTravelPresenter @Inject constructor(model: ToTravelModel, rootView: ToTravelView) :
    BasePresenter<ToTravelModel, ToTravelView>(model, rootView) {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Paging cursor shared by every call. Its current page and last-page flag last as long as this
     * presenter, so paging continues across loadTicketOrders calls.
     */
    val page = Page()

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 根据日期分组购票订单数据
     */
    private fun groupTicketsByDate(trainOrderList: ArrayList<TicketOrderListResponse>): Map<String, List<TicketOrderListResponse>> {
        // mutableMapOf keeps insertion order, so date keys come out in the order in which each
        // date's first ticket appears in the response.
        val groupedTickets = mutableMapOf<String, MutableList<TicketOrderListResponse>>()

        trainOrderList.forEach { ticket ->
            ticket.createTime.let { createDate ->
                val ticketId = TimeUtils.string2Date(createDate)
                // Formatting with only the date pattern drops the time. Orders created at 09:10
                // and at 21:45 on the same day get the same key and share one list.
                val date = TimeUtils.date2String(ticketId, "yyyy-MM-dd")
                groupedTickets.getOrPut(date) { mutableListOf() }.add(ticket)
            }
        }
        return groupedTickets
    }

    fun loadTicketOrders(status: Int, channelCode: Int, isRefresh: Boolean) {
        // A refresh resets the cursor before it is read below. Otherwise the page left by the
        // previous success is requested.
        if (isRefresh) page.reset()
        mModel.getTicketOrderList(
            page.currentPage,
            page.itemPerPage,
            status,
            channelCode)
            .compose(RxUtils.applySchedulers<BaseResponse<ArrayList<TicketOrderListResponse>>>(
                mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TicketOrderListResponse>>>(
                mErrorHandler) {
                override fun onFailure(result: BaseResponse<ArrayList<TicketOrderListResponse>>) {
                    mRootView.onError(result.msg)
                    mRootView.showEmptyView()
                }

                override fun onSuccess(result: BaseResponse<ArrayList<TicketOrderListResponse>>) {
                    var response = result.data
                    if (response != null) {
                        var pages = result.pageInfo.pageCount
                        // With pageCount 3, a response for page 3 sets isLastPage. A response for
                        // page 1 moves the cursor to 2 for the next call. If currentPage is above
                        // pageCount, neither branch runs.
                        if (page.currentPage == pages) page.isLastPage = true else if (pages > page.currentPage) {
                            page.incrementPage()
                        }
                        // An empty list goes straight to showEmptyView, and groupTicketsByDate is
                        // not called.
                        if (response.isEmpty()) {
                            mRootView.showEmptyView()
                        } else {
                            val groupedData = groupTicketsByDate(response)
                            mRootView.show(groupedData)
                        }
                    } else {
                        mRootView.onError(result.msg)
                        mRootView.showEmptyView()
                    }
                }

                // The base subscriber handles the throwable first, then the view switches to its
                // error state with an empty message.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }
}

/*
 * Loads ticket orders one page at a time from TicketOrderListModel and passes them to
 * TicketListView grouped by the day each order was created. requestTickets builds each request
 * from the shared page object. Its success callback updates that paging state and then picks the
 * view's ticket, empty or error display. Calls with isRefresh false continue from whatever page
 * the last successful response left.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.TicketListView
import com.fenvolia.train.contract.mvp.TicketOrderListModel
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject

@FragmentScope
class AllTicketPresenter @Inject constructor(model: TicketOrderListModel, rootView: TicketListView) :
    BasePresenter<TicketOrderListModel, TicketListView>(model, rootView) {
    @Inject
    lateinit var errorHandler: RxErrorHandler

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var appManager: AppManager

    /**
     * Paging state shared across calls: requestTickets reads currentPage and itemPerPage for the
     * request and updates them from the response's pageCount.
     */
    val page = Page()

    // Groups the orders by the day they were created, keeping the incoming order
    private fun groupByDate(list: ArrayList<TicketOrderListResponse>):
            Map<String, List<TicketOrderListResponse>> {
        // The LinkedHashMap keeps day keys in first-seen order. For example, orders from days A,
        // B, A give keys A then B, and A holds the first and third orders in list order.
        val result=LinkedHashMap<String, MutableList<TicketOrderListResponse>>()
        for (item in list){
        // Parses createTime and reformats it to year-month-day, so orders from the same day share
        // one key whatever their time of day.
        val date = TimeUtils.date2String(TimeUtils.string2Date(item.createTime), "yyyy-MM-dd")
        val arrayList=result.get(date)?:ArrayList()
        result.set(date,arrayList)
            arrayList.add(item)
        }
        return result
    }

    fun requestTickets(type:Int,orderStatus:Int,isRefresh:Boolean) {
        if (isRefresh) page.reset()
        mModel.getAllTickets(type, orderStatus, page.currentPage, page.itemPerPage)
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TicketOrderListResponse>>>(errorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TicketOrderListResponse>>) {
                    if (responseBaseModel.data != null) {
                        val pages = responseBaseModel.pageInfo.pageCount
                        when {
                            // For example, with pageCount 3, a currentPage of 1 or 2 is
                            // incremented and a currentPage of 3 marks the last page. If pageCount
                            // is below currentPage, such as 0, neither branch runs.
                            page.currentPage == pages -> page.isLastPage = true
                            pages > page.currentPage -> page.incrementPage()
                        }
                        // Paging is updated before this check, so an empty page still goes through
                        // the branch above.
                        if (responseBaseModel.data!!.size == 0) {
                            mRootView?.showEmptyView()
                        } else {
                            mRootView.showTickets(groupByDate(responseBaseModel.data!!))
                        }
                    } else {
                        mRootView.showError(responseBaseModel.msg)
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TicketOrderListResponse>>) {
                    mRootView?.showError(responseBaseModel.msg)
                    mRootView?.showEmptyView()
                }

                override fun onError(t: Throwable) {
                    mRootView?.showErrorLoading("")
                    super.onError(t)
                }
            })
    }
}

/*
 * Loads a paged list of ticket refunds and hands them to the view grouped by submission date. The
 * Page object held here supplies the page number and size for each request, is advanced after a
 * successful response, and is exposed as the same instance through getPage. Failures, null data
 * and empty lists all end in the empty view, and a stream error also shows an error loading state.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.TicketRefundListResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.core.contract.RefundFormContract
import com.fenvolia.train.core.contract.RefundFormView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.ArrayList
import javax.inject.Inject

@FragmentScope
class RefundFormPresenter @Inject constructor(model: RefundFormContract, rootView: RefundFormView) :
        BasePresenter<RefundFormContract, RefundFormView>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    private val page = Page()
    fun getPage() = page


    fun loadRefunds(isRefresh: Boolean) {
        mModel.getRefundList(page.currentPage.toString(), page.itemPerPage.toString())
                .compose(RxUtils.applySchedulers(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<TicketRefundListResponse>>>(mErrorHandler) {

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<TicketRefundListResponse>>) {
                        mRootView.showError(responseBaseModel.msg)
                        mRootView.showEmptyView()
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<TicketRefundListResponse>>) {
                        responseBaseModel.data?.run {
                            // pageCount comes from the response's pageInfo, not from the list: on
                            // page 1 of 3 the page advances to 2, on page 3 of 3 it is marked last
                            // without advancing, and a current page beyond pageCount changes
                            // nothing.
                            val pageCount = responseBaseModel.pageInfo.pageCount
                            when {
                                page.currentPage == pageCount -> page.isLastPage = true
                                pageCount > page.currentPage -> page.incrementPage()
                            }
                            if (size == 0) {
                                mRootView.showEmptyView()
                            } else {
                                mRootView.showRefundList(groupRefundsByDate(this))
                            }
                        } ?: run {
                            mRootView.showError(responseBaseModel.msg)

                            mRootView.showEmptyView()
                        }
                    }

                    // Runs the ResponseSubscriber's own error handling first, then shows the error
                    // loading state with an empty message.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        mRootView.showErrorLoading("")
                    }
                })
    }

    private fun groupRefundsByDate(list: ArrayList<TicketRefundListResponse>): Map<String, List<TicketRefundListResponse>> =
            linkedMapOf<String, MutableList<TicketRefundListResponse>>().apply {
                list.forEach {
                    // submitTime is parsed with TimeUtils' default pattern and reformatted to a
                    // day key, so two refunds on the same day share one group.
                    val dateKey = TimeUtils.date2String(TimeUtils.string2Date(it.submitTime), "yyyy-MM-dd")
                    getOrPut(dateKey) { mutableListOf() }.add(it)
                }
            }

    override fun onDestroy() {
        super.onDestroy()
    }

}

/*
 * Loads after-sales records one page at a time and forwards refund cancel and refund handling
 * requests to AppStateCache. Paging works as in the order list: the caller advances the Page
 * obtained from getPage, and loadRefundSales only reads it and sets isLastPage. The two refund
 * calls set up threading themselves, showing loading on subscribe and hiding it in doFinally, and
 * bind the chain to the view's lifecycle. A cancelled refund also raises the refresh flag in
 * AppStateCache; a handled refund only removes the item.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.mvp.AllRefundSalesModel
import com.fenvolia.train.contract.mvp.AllRefundSalesView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * 全部售后
 */
@FragmentScope
class AllRefundSalesPresenter @Inject
constructor(model: AllRefundSalesModel, rootView: AllRefundSalesView) : BasePresenter<AllRefundSalesModel, AllRefundSalesView>(model, rootView) {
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

    // Returns the live Page, so the caller's changes to currentPage steer the next load.
    fun getPage(): Page {
        return page
    }

    /**
     * 加载售后数据的方法
     */
    fun loadRefundSales() {
        // No filter is sent, only the page number and size from the shared Page.
        mModel.getRefundSales(page.currentPage, page.itemPerPage)
                .compose(RxUtils.applySchedulers<BaseResponse<ArrayList<AftersaleResponse>>>(mRootView, false))
                .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<AftersaleResponse>>>(errorHandler) {
                    override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<AftersaleResponse>>) {

                        val pageCount = responseBaseModel.pageInfo.pageCount
                        // Exact match only: pageCount 5 with currentPage 5 sets isLastPage,
                        // currentPage 4 does not, and nothing here clears the flag.
                        if (page.currentPage == pageCount.toInt()) {
                            page.isLastPage = true
                        }

                        // The !! throws on a successful response without data, so showRefundSales
                        // never receives null.
                        mRootView.showRefundSales(responseBaseModel.data!!)
                    }

                    override fun onFailure(responseBaseModel: BaseResponse<ArrayList<AftersaleResponse>>) {
                        mRootView.showError(responseBaseModel.msg)
                    }

                    // After the base error handling, the view shows its error-loading state with
                    // an empty message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mRootView.showErrorLoading("")
                    }
                })
    }

    /**
     * 取消退款的方法
     *
     * @param ticketId     退订单ID
     */
    fun cancelRefund(ticketId: Long) {
        // Operator order matters: doOnSubscribe sits below subscribeOn, so showLoading runs on the
        // thread calling subscribe, while doFinally sits below observeOn and hides loading on the
        // main thread after success, failure, error or disposal.
        AppStateCache.cancelRefund(application, ticketId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose<BaseResponse<Boolean>>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                        mRootView.onRetry()
                        // Only cancelRefund sets this flag; handleRefund does not.
                        AppStateCache.setRefreshNeeded(true)
                    }
                })
    }


    /**
     * @param ticketId     退订单ID
     */
    fun handleRefund(ticketId: Long, status: Int) {
        // Same chain as cancelRefund; status is not sent and only tells the view which item to
        // remove on success.
        AppStateCache.handleRefund(application, ticketId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView?.showLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView?.hideLoading() }
                .compose<BaseResponse<Boolean>>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ResponseSubscriber<BaseResponse<Boolean>>(errorHandler) {
                    override fun onFailure(responseBaseModel: BaseResponse<Boolean>) {
                        mRootView.onFail(responseBaseModel.msg)
                    }

                    override fun onSuccess(responseBaseModel: BaseResponse<Boolean>) {
                        mRootView.removeItem(status)
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

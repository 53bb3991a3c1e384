/*
 * Drives the unused-coupon screen by chaining two cache requests that use the caller's context.
 * loadCoupons fetches a coupon summary, shows it as a count, and only after that calls
 * loadCouponDetails for one page of details. The page field is shared between calls: currentPage
 * and itemPerPage go into each details request, and isLastPage is raised when the reply's
 * pageCount equals currentPage. Most view calls here go through a safe call, so they are skipped
 * when mRootView is null.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import android.content.Context
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.Page
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.app.utils.AppStateCache
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.contract.ui.CouponNoUsedContractModel
import com.fenvolia.train.contract.ui.CouponNoUsedView
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * Built by constructor injection, which hands the model and view to BasePresenter.
 */
@FragmentScope
class CouponNoUsedPresenter @Inject
constructor(
    model: CouponNoUsedContractModel,
    rootView: CouponNoUsedView
) : BasePresenter<CouponNoUsedContractModel, CouponNoUsedView>(model, rootView) {
    // Paging state shared across details requests. This class never advances currentPage, so the
    // caller must change it before loading the next page.
    val page: Page = Page()


    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var appManager: AppManager

    // Loads the coupon summary and, when present, the first page of coupon details.
    fun loadCoupons(context: Context, type: Int) {
        // The caller's context goes to the summary request here and to the details request below.
        AppStateCache.getCoupons(context)
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<CouponResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<CouponResponse>) {
                    if (responseBaseModel.data != null) {
                        mRootView.showCouponCount(responseBaseModel.data!!)
                        // Details load only after the summary has reached the view, so the count
                        // is shown before the list.
                        loadCouponDetails(context, type)
                    } else {
                        mRootView.onFail(responseBaseModel.msg)
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<CouponResponse>) {
                    // The safe call skips the view update when mRootView is null.
                    mRootView?.onFail(responseBaseModel.msg)
                }

                override fun onError(t: Throwable) {
                    // The base class's error handling runs before the view shows its error state.
                    super.onError(t)
                    mRootView?.showErrorLoading("")
                }
            })
    }

    // Loads the current page of coupon details and marks the last page when reached.
    fun loadCouponDetails(context: Context, type: Int) {
        AppStateCache.getCouponDetails(
            context,
            type,
            page.currentPage,
            page.itemPerPage
        )
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<CouponDetailsResponse>>>(mErrorHandler) {

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<CouponDetailsResponse>>) {
                    // A successful reply must include pageInfo and data, since both are unwrapped
                    // with !!. Example: currentPage 4 with pageCount 4 sets isLastPage; with
                    // pageCount 5 the flag is left as it was.
                    val pageCount: Int = responseBaseModel.pageInfo!!.pageCount
                    if (page.currentPage == pageCount) {
                        page.isLastPage = true
                    }
                    mRootView?.showCouponList(responseBaseModel.data!!)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<CouponDetailsResponse>>) {
                    mRootView?.onFail(responseBaseModel.msg)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView?.showErrorLoading("")
                }
            })
    }

    // All teardown is left to BasePresenter.
    override fun onDestroy() {
        super.onDestroy()
    }
}

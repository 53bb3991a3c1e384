/*
 * Drives the expired-coupon screen by chaining two cache requests. loadCoupons fetches a coupon
 * summary through AppStateCache, hands it to the view, and only then calls loadCouponDetails for
 * one page of details. The page field carries state between calls: its currentPage and itemPerPage
 * shape each details request, and its isLastPage flag is raised when the reply's pageCount equals
 * currentPage. Each subscriber maps the outcome to a view call: data display on success, onFail
 * with the server message on failure, or showErrorLoading after the base error handling.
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
import com.fenvolia.train.contract.ui.CouponExpiredContractModel
import com.fenvolia.train.contract.ui.CouponExpiredView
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
class CouponExpiredPresenter @Inject
constructor(
    model: CouponExpiredContractModel,
    rootView: CouponExpiredView
) : BasePresenter<CouponExpiredContractModel, CouponExpiredView>(model, rootView) {
    // Paging state read by loadCouponDetails. This class only reads currentPage and only sets
    // isLastPage, so whoever moves to another page must change currentPage before calling again.
    val page: Page = Page()

    // Filled by field injection after construction; each subscriber is built with it, and reading
    // it before injection throws.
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
        AppStateCache.getCoupons(mApplication)
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<CouponResponse>>(mErrorHandler) {
                override fun onSuccess(responseBaseModel: BaseResponse<CouponResponse>) {
                    // A reply treated as success can still carry no data; then the details request
                    // is skipped and the server message goes to onFail instead.
                    if (responseBaseModel.data != null) {
                        mRootView.showCouponResponse(responseBaseModel.data!!)
                        loadCouponDetails(context, type)
                    } else {
                        mRootView.onFail(responseBaseModel.msg)
                    }
                }

                override fun onFailure(responseBaseModel: BaseResponse<CouponResponse>) {
                    mRootView.onFail(responseBaseModel.msg)
                }

                override fun onError(t: Throwable) {
                    // The base class's error handling runs before the view switches to its error
                    // state.
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }

    // Loads the current page of coupon details and marks the last page when reached.
    fun loadCouponDetails(context: Context, type: Int) {
        AppStateCache.getCouponDetails(
            mApplication,
            type,
            page.currentPage,
            page.itemPerPage
        )
            .compose(RxUtils.applySchedulers(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<ArrayList<CouponDetailsResponse>>>(mErrorHandler) {

                override fun onSuccess(responseBaseModel: BaseResponse<ArrayList<CouponDetailsResponse>>) {
                    // A successful reply must include pageInfo and data, since both are unwrapped
                    // with !!. Example: currentPage 3 with pageCount 3 sets isLastPage;
                    // currentPage 2 leaves it unchanged, and nothing here sets it back to false.
                    val pageCount: Int = responseBaseModel.pageInfo!!.pageCount
                    if (page.currentPage == pageCount) {
                        page.isLastPage = true
                    }
                    mRootView.showCoupons(responseBaseModel.data!!)
                }

                override fun onFailure(responseBaseModel: BaseResponse<ArrayList<CouponDetailsResponse>>) {
                    mRootView.onFail(responseBaseModel.msg)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    mRootView.showErrorLoading("")
                }
            })
    }
}

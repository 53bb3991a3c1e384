/*
 * Queries coupon details for a request and shows them in the coupon-check view. Scheduling and
 * loading are delegated to RxUtils.bindLoading with false. The result goes through a
 * ResponseSubscriber: a failed response shows its message, a successful one shows the coupons, and
 * a thrown error switches the view to its error state.
 */
package com.fenvolia.train.mvp.presenter

import android.app.Application
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.utils.RxUtils
import com.fenvolia.train.mvp.contract.CouponCheckContract
import com.fenvolia.train.mvp.model.ResponseSubscriber
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import javax.inject.Inject

/**
 * @ClassName: CouponCheckPresenter
 */
@FragmentScope
class CouponCheckPresenter
@Inject
constructor(model: CouponCheckContract.CouponCheckModel, rootView: CouponCheckContract.CouponCheckView) :
    BasePresenter<CouponCheckContract.CouponCheckModel, CouponCheckContract.CouponCheckView>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 查询购物券详情
     */
    fun checkCoupon(queryCouponRequest: QueryCouponRequest) {
        // The request object is passed to the model unchanged, and the subscription starts as soon
        // as this method is called.
        mModel.checkCoupon(queryCouponRequest).compose(RxUtils.bindLoading(mRootView, false))
            .subscribe(object : ResponseSubscriber<BaseResponse<QueryCouponResponse>>(mErrorHandler) {
                override fun onFail(responseBaseModel: BaseResponse<QueryCouponResponse>) {
                    mRootView.showMessage(responseBaseModel.msg)
                }

                override fun onSuccess(responseBaseModel: BaseResponse<QueryCouponResponse>) {
                    // A successful response with null data leaves the view unchanged.
                    responseBaseModel.data?.apply {
                        mRootView.showCoupons(this)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // super.onError runs first, which keeps ResponseSubscriber's own error
                    // handling. The view then shows its error state with an empty message.
                    super.onError(throwable)
                    mRootView.showErrorLoading("")
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}

package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** The coupon choice for an order: the usable and unusable coupons for the order's amount. */
interface CouponCheckContract {
    interface CouponCheckView : IView {
        fun showCoupons(couponData: QueryCouponResponse?)
    }

    interface CouponCheckModel : IModel {
        fun checkCoupon(couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>>
    }
}

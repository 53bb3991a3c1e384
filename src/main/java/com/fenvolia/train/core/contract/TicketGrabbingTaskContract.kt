package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.QueryCouponRequest
import com.fenvolia.train.app.entity.request.ScrambleTaskRequest
import com.fenvolia.train.app.entity.response.QueryCouponResponse
import com.fenvolia.train.app.entity.response.ScrambleTaskResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of submitting a grabbing task: the coupons for its amount, and the task itself. */
interface TicketGrabbingTaskContract : IModel {
    fun queryCoupon(couponRequest: QueryCouponRequest): Observable<BaseResponse<QueryCouponResponse>>

    fun scrambleTask(scrambleTaskRequest: ScrambleTaskRequest): Observable<BaseResponse<ScrambleTaskResponse>>
}

/** View side of submitting a grabbing task. */
interface TicketGrabbingView : IView {
    fun onCouponsLoaded(response: QueryCouponResponse?)

    fun showNoCoupons(msg: String)

    fun onGrabSuccess(result: ScrambleTaskResponse)

    fun showErrorMessage(message: String)
}

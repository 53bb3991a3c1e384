package com.fenvolia.train.contract.ui

import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import java.util.ArrayList

/** View side of the expired-coupons tab: the counts for the tab titles, one page of coupons, or why none came. */
interface CouponExpiredView : IView {
    fun showCouponResponse(couponResponse: CouponResponse)

    fun showCoupons(list: ArrayList<CouponDetailsResponse>)

    fun onFail(msg: String)
}

/** Model side of the expired-coupons tab: its requests go through AppStateCache. */
interface CouponExpiredContractModel : IModel

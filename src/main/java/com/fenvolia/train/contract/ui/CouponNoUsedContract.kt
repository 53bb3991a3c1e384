package com.fenvolia.train.contract.ui

import com.fenvolia.train.app.entity.response.CouponResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import java.util.ArrayList

/** View side of the unused-coupons tab: the counts for the tab titles, one page of coupons, or why none came. */
interface CouponNoUsedView : IView {
    fun showCouponCount(couponResponse: CouponResponse)

    fun showCouponList(list: ArrayList<CouponDetailsResponse>)

    fun onFail(message: String)
}

/** Model side of the unused-coupons tab: its requests go through AppStateCache. */
interface CouponNoUsedContractModel : IModel

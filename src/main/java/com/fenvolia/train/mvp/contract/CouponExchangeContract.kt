package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.commonservice.ticket.bean.CouponDetailsResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Exchanging a code for coupons: the coupons it gave, or why it gave none. */
interface CouponExchangeContract {
    interface CouponExchangeView : IView {
        fun showExchangeSuccess(list: ArrayList<CouponDetailsResponse>)

        fun showExchangeFail(msg: String)
    }

    interface CouponExchangeModel : IModel {
        fun queryCouponByCode(code: String): Observable<BaseResponse<ArrayList<CouponDetailsResponse>>>
    }
}

package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.AftersaleResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 全部售后: the view AllRefundSalesFragment shows and AllRefundSalesPresenter drives */
interface AllRefundSalesView : IView {
    fun showRefundSales(list: ArrayList<AftersaleResponse>)

    fun showError(errorMsg: String)

    fun onFail(errMsg: String)

    fun onRetry()

    fun removeItem(position: Int)
}

/** 全部售后: the after-sale records, a page at a time */
interface AllRefundSalesModel : IModel {
    fun getRefundSales(page: Int, pageSize: Int): Observable<BaseResponse<ArrayList<AftersaleResponse>>>
}

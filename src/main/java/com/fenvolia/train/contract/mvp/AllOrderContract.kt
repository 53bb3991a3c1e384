package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.OrderListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** 全部订单: the view AllOrderFragment shows and AllOrderPresenter drives */
interface AllOrderView : IView {
    fun showOrderList(orderList: ArrayList<OrderListResponse>)

    fun showError(msg: String)

    fun onFail(msg: String)

    fun onItemDeleted(position: Int)

    fun refreshData()
}

/** 全部订单: the orders of one type, a page at a time */
interface AllOrderModel : IModel {
    fun getAllOrders(type: Int, page: Int, pageSize: Int): Observable<BaseResponse<ArrayList<OrderListResponse>>>
}

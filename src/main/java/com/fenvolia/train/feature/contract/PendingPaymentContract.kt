package com.fenvolia.train.feature.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the to-pay tab of my tickets: one page of the orders waiting for payment. */
interface PendingPaymentModel : IModel {
    fun getPendingOrders(pageNo: Int, pageSize: Int, type: Int, status: Int): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>>
}

/** View side of the to-pay tab: the orders grouped by day, or why none came. */
interface PendingPaymentView : IView {
    fun showOrders(orders: Map<String, List<TicketOrderListResponse>>)

    fun showError(error: String)
}

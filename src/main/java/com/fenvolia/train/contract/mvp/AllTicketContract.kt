package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the all-tickets tab of my tickets: one page of the user's ticket orders. */
interface TicketOrderListModel : IModel {
    fun getAllTickets(type: Int, status: Int, page: Int, pageSize: Int): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>>
}

/** View side of the all-tickets tab: the orders grouped by the day they were made, or why none came. */
interface TicketListView : IView {
    fun showTickets(map: Map<String, List<TicketOrderListResponse>>)

    fun showError(message: String)
}

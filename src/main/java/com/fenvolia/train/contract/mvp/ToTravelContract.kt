package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.response.TicketOrderListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable
import java.util.ArrayList

/** Model side of the to-travel tab of my tickets: one page of the orders still to travel. */
interface ToTravelModel : IModel {
    fun getTicketOrderList(pageNum: Int, pageSize: Int, ticketType: Int, useType: Int): Observable<BaseResponse<ArrayList<TicketOrderListResponse>>>
}

/** View side of the to-travel tab: the orders grouped by day, or why none came. */
interface ToTravelView : IView {
    fun show(page: Map<String, List<TicketOrderListResponse>>)

    fun onError(it: String)
}

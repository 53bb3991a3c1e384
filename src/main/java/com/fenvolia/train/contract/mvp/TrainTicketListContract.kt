package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Model side of the train ticket list: the trains with seats between two stations on a day. */
interface TrainTicketListModel : IModel {
    fun getTicketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
}

/** View side of the train ticket list (also taken by the ticket details screen, which reloads its train). */
interface TrainTicketListView : IView {
    fun onTicketsLoaded(result: TicketListResponse)

    fun onRequestFailed(code: String, msg: String)

    /** after each load; a screen without a pull-to-refresh has nothing to finish */
    fun onRefreshComplete() {}
}

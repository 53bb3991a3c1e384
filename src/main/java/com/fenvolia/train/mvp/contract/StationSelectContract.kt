package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Contract of the stop selection of a train (to book a part of its run, or add it as a trip). */
interface StationSelectContract {
    interface View : IView {
        fun onTicketsLoaded(data: TicketListResponse)

        fun onError(code: String, msg: String)

        fun onAddTripSuccess(id: String)
    }

    interface Model : IModel {
        fun queryTicketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
    }
}

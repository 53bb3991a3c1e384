package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Choosing trains in the newer grabbing form: the trains between the two stations on the day. */
interface RobTrainOptContract {
    interface RobTrainOptView : IView {
        fun showTicketList(ticketListResponse: TicketListResponse)

        fun showNoFilterResult()
    }

    interface Model : IModel {
        fun getTicketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
    }
}

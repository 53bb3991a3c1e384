package com.fenvolia.train.contract.mvp

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketListRequest
import com.fenvolia.train.app.entity.response.TicketListResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Choosing the trains of a grabbing task: the trains between the two stations on the day. */
interface RobTrainNumberSelectContract {
    interface RobTrainNumberSelectView : IView {
        fun showTrainItems(ticketListResponse: TicketListResponse)

        fun showNoFilterResult()
    }

    interface Model : IModel {
        fun getTicketList(ticketListRequest: TicketListRequest): Observable<BaseResponse<TicketListResponse>>
    }
}

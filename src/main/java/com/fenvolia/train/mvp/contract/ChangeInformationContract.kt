/*
 * Ticket change contract: the model sends a ChangeTicketRequest and returns the seat result, and
 * the view gets the SeatResponse on success.
 */
package com.fenvolia.train.mvp.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.ChangeTicketRequest
import com.fenvolia.train.app.entity.response.SeatResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface ChangeInformationContract {
    interface View : IView {
        fun onChangeSuccess(it: SeatResponse)
        /**
         * Gets the whole response, not only a message, so the view can read the failure from it.
         */
        fun changeTicketFail(responseBaseModel: BaseResponse<SeatResponse>)
    }

    interface Model : IModel {
        fun changeTicket(changeTicketRequest: ChangeTicketRequest): Observable<BaseResponse<SeatResponse>>
    }
}

/*
 * The View and Model interfaces nested in one contract type. The model's two queries return Rx
 * observables of BaseResponse. Their results reach the view through the success callbacks, which
 * receive the unwrapped data, or through callbacks that receive the whole response.
 */
package com.fenvolia.train.feature.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.about12306.Account12306Response
import com.fenvolia.train.app.entity.request.SeatRequest
import com.fenvolia.train.app.entity.response.SeatResponse
import com.fenvolia.train.app.entity.ticket.SeatOrderItemRequest
import com.fenvolia.train.app.entity.ticket.SeatOrderItemResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/** Contract of the ticket fill-in: the price of the chosen seats, the seat request and the railway account. */
interface TicketInformationContract {
    interface View : IView {
        fun onSeatSuccess(data: SeatResponse)

        /**
         * Receives the whole response wrapper rather than the payload, so the view can read more
         * than the SeatResponse on failure.
         */
        fun createSeatFail(seatResponse: BaseResponse<SeatResponse>)

        fun onSeatOrderItem(data: SeatOrderItemResponse)

        fun getAccount12306OnSuccess(data: Account12306Response)

        /**
         * Like createSeatFail, this callback receives the full BaseResponse, unlike
         * getAccount12306OnSuccess, which receives only the data.
         */
        fun setAccount12306(accountResponse: BaseResponse<Account12306Response>)
    }

    interface Model : IModel {
        /**
         * The observable emits the wrapped response, and unwrapping it is left to the caller.
         */
        fun querySeat(seatRequest: SeatRequest): Observable<BaseResponse<SeatResponse>>

        fun querySeatOrderItem(seatOrderItemRequest: SeatOrderItemRequest): Observable<BaseResponse<SeatOrderItemResponse>>
    }
}

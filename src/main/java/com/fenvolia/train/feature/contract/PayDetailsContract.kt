/*
 * MVP contract of the pay-details screen. The model submits a ticket payment and queries a payment
 * status, both as Rx observables of BaseResponse. The view receives the payment response, status
 * changes and countdown values.
 */
package com.fenvolia.train.feature.contract

import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.request.TicketPayRequest
import com.fenvolia.train.app.entity.response.TicketPayResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

interface PayDetailsView : IView {
    fun updateCountdown(l: Long)
    fun onPayStateChanged(state: Int)
    fun onTicketPayResponse(data: TicketPayResponse)
}

interface PayDetailsModel : IModel {
    /**
     * Takes both a numeric id and an order id string along with the request body.
     */
    fun payTicket(id: Long, orderId: String, ticketPayRequest: TicketPayRequest): Observable<BaseResponse<TicketPayResponse>>
    /**
     * The status comes back as an Int inside BaseResponse, and the view receives such values
     * through onPayStateChanged.
     */
    fun queryPayStatus(type: Int, id: Long): Observable<BaseResponse<Int>>
}

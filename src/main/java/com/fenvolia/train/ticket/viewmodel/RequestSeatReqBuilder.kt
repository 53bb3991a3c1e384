/*
 * Configures an HttpRequestDsl so that its request sends the seat message through
 * TicketRepository.putSeatMsg and yields the response data under a fixed request code.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.repository.TicketRepository

class RequestSeatReqBuilder(private val seatMsg: String) : (HttpRequestDsl) -> Unit {
    override fun invoke(rxHttpRequestNew: HttpRequestDsl) {
        with(rxHttpRequestNew) {
            onRequest = { TicketRepository.putSeatMsg(seatMsg).await().data }
            requestCode = "/v1/confirm/auto-buy-no-seat-msg/%s"
        }
    }
}

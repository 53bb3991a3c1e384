/*
 * Confirms a ticket change with the given request and puts the response data into changeResult,
 * replacing any earlier value.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.ConfirmChangeRequest

suspend fun TicketOrderDetailViewModel.toPayAndChange(confirmChangeRequest: ConfirmChangeRequest) {
    changeResult.value = TicketRepository.confirmChangeTicket(
        confirmChangeRequest
    ).await().data
}

/*
 * Sends the given cancel-seat request to cancelChangeTicket and stores the response payload in
 * changeSeatingCancelData; a failed await throws before the assignment.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.CancelSeatRequest

internal suspend fun TicketOrderDetailViewModel.changeSeatingCancelRequest(cancelSeatRequest: CancelSeatRequest) {
    changeSeatingCancelData.value =
        TicketRepository.cancelChangeTicket(cancelSeatRequest).await().data
}

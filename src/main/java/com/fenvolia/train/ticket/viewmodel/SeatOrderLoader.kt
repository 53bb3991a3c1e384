/*
 * Fetches the seat-order item for the given ticket params and publishes it on the view model's
 * seatOrderItem.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl

internal suspend fun TicketInformationViewModel.loadSeatOrder(
    ticketService: ITicketServiceImpl,
    params: ToTicketInfoParams
) {
    // Keeps only the response's data field, and only after suspending on await.
    seatOrderItem.value = TicketRepository.seatOrderItem(
        createSeatOrderRequest(params, ticketService)
    ).await().data
}

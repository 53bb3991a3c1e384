/*
 * Builds a seat-creation request from the ticket params and the two flags, sends it, and publishes
 * the awaited response on seatResponse.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.ToTicketInfoParams
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl

internal suspend fun TicketInformationViewModel.sendSeat(
    ticketService: ITicketServiceImpl,
    params: ToTicketInfoParams,
    ignoreMaintenance: Boolean,
    isPassenger12306: Boolean
) {
    val request = createSeatReq(ticketService, params, ignoreMaintenance, isPassenger12306)
    // Unlike loadSeatOrder, the whole response is stored, not just its data field.
    seatResponse.value = TicketRepository.createSeat(request).await()
}

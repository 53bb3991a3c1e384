/*
 * Receives a passenger, stores it on the ticket service through setPassengerItem, then runs the
 * follow-up action, which starts only after the store call returns.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.ticket.component.service.ITicketServiceImpl

internal class UpdatePassengerCallback(
    private val ticketService: ITicketServiceImpl,
    private val action: () -> Unit
) : (TrainPassengerResponse) -> Unit {
    override fun invoke(passenger: TrainPassengerResponse) {
        ticketService.run { setPassengerItem(passenger) }
        action()
    }
}

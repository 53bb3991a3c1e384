/*
 * Calls the seat-cancel verification endpoint with no arguments and writes the returned data into
 * the view model's seatCancelVerifyLiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository

class SeatCancelVerifyRequest(private val viewModel: TicketOrderDetailViewModel) {
    suspend fun execute() {
        val data = viewModel.seatCancelVerifyLiveData
        val apiResponse = TicketRepository.seatCancelVerify().await()
        data.value = apiResponse.data
    }
}

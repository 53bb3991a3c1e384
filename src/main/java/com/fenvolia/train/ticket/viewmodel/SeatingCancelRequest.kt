/*
 * Cancels a seat using the supplied CancelSeatRequest, suspends until the repository call
 * finishes, then publishes the response data to cancelSeatLiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.CancelSeatRequest

class SeatingCancelRequest(private val viewModel: TicketOrderDetailViewModel, private val cancelSeatRequest : CancelSeatRequest ) {
    suspend fun execute() {
        val data = viewModel.cancelSeatLiveData
        val apiResponse = TicketRepository.cancelSeat(cancelSeatRequest).await()
        data.value = apiResponse.data
    }
}

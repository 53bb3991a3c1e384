/*
 * Fetches the refund description for the given request and stores the response data in the view
 * model's refundDescLiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.request.ReturnTicketRequest

class ReturnTicketDescRequest(private val viewModel: TicketOrderDetailViewModel, private val returnTicketRequest: ReturnTicketRequest  ) {
    suspend fun execute() {
        val data = viewModel.refundDescLiveData
        // Because await suspends, execute has to be called from a coroutine.
        val apiResponse = TicketRepository.getRefundDesc(returnTicketRequest ).await()
        data.value = apiResponse.data
    }
}

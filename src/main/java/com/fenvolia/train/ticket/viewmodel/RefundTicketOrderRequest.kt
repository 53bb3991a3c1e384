/*
 * Sends a refund request for one ticket and publishes the response data to the view model's
 * refundTicketOrderLiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.ticket.app.bean.livedate.ReturnTicketBean

class RefundTicketOrderRequest(private val viewModel: TicketOrderDetailViewModel, private val ticket: ReturnTicketBean, private val ignoreMaintenanceTime: Boolean) {
    suspend fun execute() {
        val data = viewModel.refundTicketOrderLiveData
        // The view model builds the request body and receives ignoreMaintenanceTime unchanged;
        // await suspends execute until the response arrives.
        val apiResponse = TicketRepository.refundTicketOrder(viewModel.createRefundTicketOrderRequest(ticket, ignoreMaintenanceTime)).await()
        data.value = apiResponse.data
    }
}

/*
 * Requests share data for a train ticket from the given share info string and stores the response
 * data in the view model's shareLiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository

class TrainTicketShareRequest(private val viewModel: TicketOrderDetailViewModel, private val shareInfo: String) {
    suspend fun execute() {
        val data = viewModel.shareLiveData
        val apiResponse = TicketRepository.trainTicketShare(shareInfo).await()
        data.value = apiResponse.data
    }
}

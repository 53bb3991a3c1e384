/*
 * Awaits the repository delete call for the given id and posts its data to alertMessage.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository

/**
 * 删除乘车人
 */
suspend fun PassengerEditViewModel.onDelGaoLvPassengerRequest(id: String) {
    alertMessage.value = TicketRepository.onDelGaoLvPassenger(id).await().data
}

/*
 * Awaits the repository's add-12306-passenger call and publishes its response data into the view
 * model's statusMessage.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonservice.passenger.bean.PsAddorUpdateRequest
import com.fenvolia.train.commonservice.repository.TicketRepository

suspend fun PassengerEditViewModel.onAdd12306PassengerRequest(request: PsAddorUpdateRequest) {
    statusMessage.value = TicketRepository.onAdd12306Ps(request).await().data
}

/*
 * Awaits the repository call that deletes a 12306 passenger and stores the returned data in
 * deleteResult.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonservice.passenger.bean.PsDeleteRequest
import com.fenvolia.train.commonservice.repository.TicketRepository

suspend fun PassengerEditViewModel.onDel12306PassengerRequest(request: PsDeleteRequest) {
    deleteResult.value = TicketRepository.onDelete12306Ps(request).await().data
}

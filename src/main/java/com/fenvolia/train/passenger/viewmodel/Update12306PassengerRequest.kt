/*
 * Awaits the 12306 passenger update, publishes its data to successMessage, then dismisses.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonservice.passenger.bean.PsAddorUpdateRequest
import com.fenvolia.train.commonservice.repository.TicketRepository

suspend fun PassengerEditViewModel.update12306PassengerRequest(
    request: PsAddorUpdateRequest,
    dismiss: () -> Unit
) {
    successMessage.value = TicketRepository.onUpdate12306Ps(request).await().data
    // This is skipped if the await throws, so failures must dismiss separately.
    dismiss()
}

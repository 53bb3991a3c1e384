/*
 * Awaits a passenger update, stores the returned data in warningMessage, then calls dismiss; a
 * thrown error skips dismiss.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest
import com.fenvolia.train.commonservice.repository.TicketRepository

internal suspend fun PassengerEditViewModel.runUpdateGaoLvPassenger(
    request: PassengerRequest,
    dismiss: () -> Unit
) {
    warningMessage.value = TicketRepository.updateGaoLvPassenger(request).await().data
    dismiss()
}

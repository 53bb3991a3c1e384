/*
 * Awaits the repository call that adds a passenger and writes its returned data to tipMessage.
 */
package com.fenvolia.train.passenger.viewmodel

import com.fenvolia.train.commonservice.passenger.bean.PassengerRequest
import com.fenvolia.train.commonservice.repository.TicketRepository

/**
 * 添加乘车人
 */
suspend fun PassengerEditViewModel.onAddGaoLvPassengerRequest(request: PassengerRequest) {
    tipMessage.value = TicketRepository.addGaoLvPassenger(request).await().data
}

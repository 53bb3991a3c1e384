/*
 * Fetches the order cashback and stores its data in the view model's cashback response.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.HomeRepository

internal suspend fun loadCashback(model: TicketInformationViewModel) {
    model.cashBackResponse.value = HomeRepository.onOrderCashback(2, 3).await().data
}

/*
 * Fetches the pending-payment fee list for an order and stores it in payFeeData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository

internal suspend fun TicketOrderDetailViewModel.payFeeRequest(orderId: String) {
    payFeeData.value = TicketRepository.waitPayFee(orderId).await().data
}

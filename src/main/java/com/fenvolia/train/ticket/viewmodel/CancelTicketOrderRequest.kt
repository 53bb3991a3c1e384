/*
 * Cancels the current train ticket order using the order id and change-application id read from
 * ticketOrderDetail, then stores the response data in cancelTicketOrderData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.OrderType

internal suspend fun TicketOrderDetailViewModel.cancelTicketOrderRequest() {
    cancelTicketOrderData.value =
        TicketRepository.cancelTicketOrder(
            OrderType.TRAIN.value,
            ticketOrderDetail.value?.orderId.toStrings(),
            ticketOrderDetail.value?.channelChangesApplyId.toStrings()
        ).await().data
}

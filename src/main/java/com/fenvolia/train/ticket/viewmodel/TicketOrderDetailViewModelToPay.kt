package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.pay.bean.OrderPayPreRequest
import com.fenvolia.train.commonservice.repository.PayRepository
import rxhttp.awaitResult

/**
 * A missing order id is sent as an empty string, and action gets an empty string instead of null
 * data. A failed request is thrown on to the caller's request, which reports it.
 */
suspend fun TicketOrderDetailViewModel.toPay(action: (String) -> Unit) {
    PayRepository.getPayPre(
        "2", orderDetail.value?.orderId ?: "", OrderPayPreRequest(
            canUse.value?.id,
            orderDetail.value?.channelChangesApplyId,
            canUse.value?.couponId
        )
    ).awaitResult { action(it.data ?: "") }.getOrThrow()
}

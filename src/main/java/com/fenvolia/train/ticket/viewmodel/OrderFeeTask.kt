/*
 * Fetches the fee data for one order and assigns it to the view model's order-fee LiveData once
 * the suspending call returns.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.repository.TicketRepository

/**
 * [TicketOrderDetailViewModel.orderFeeReq] 中的请求逻辑
 */
internal class OrderFeeTask(
    private val viewModel: TicketOrderDetailViewModel,
    private val orderId: String,
) {

    suspend fun run() {
        viewModel.orderFeeLiveData().value = TicketRepository.getOrderFee(orderId).await().data
    }
}

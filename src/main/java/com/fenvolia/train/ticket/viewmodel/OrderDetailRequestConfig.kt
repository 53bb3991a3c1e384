/*
 * Configures the train order detail request on a HttpRequestDsl: onRequest awaits the repository
 * call for this order id with the TRAIN order type and stores the data in the view model's
 * order-detail LiveData.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonres.ext.HttpRequestDsl
import com.fenvolia.train.commonservice.repository.TicketRepository
import com.fenvolia.train.commonservice.ticket.bean.OrderType

/**
 * [TicketOrderDetailViewModel.queryOrderReq] 中传给 rxHttpRequestNew 的请求配置
 */
internal class OrderDetailRequestConfig(
    private val showLoading: Boolean,
    private val viewModel: TicketOrderDetailViewModel,
    private val orderId: String,
) : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequestNew: HttpRequestDsl) {
        rxHttpRequestNew.apply {
            onRequest = {
                viewModel.orderDetailLiveData().value =
                    TicketRepository.getTicketOrdersDetail(OrderType.TRAIN.value, orderId).await().data
            }

            requestCode = "/v1/order/app/order/detail/%s/%s"

            // showLoading true sets loading type 1, false sets 0.
            loadingType = if (showLoading) {
                1
            } else {
                0
            }
        }
    }
}

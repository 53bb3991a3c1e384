/*
 * Request to cancel by order id; the vendor and change-ticket ids may be omitted.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

data class CancelSeatRequest(
    val orderId: String,
    val vendorOrderId: String? = null,
    /**
     * 取消改签订单ID
     */
    val changeTicketId: String? = null
)

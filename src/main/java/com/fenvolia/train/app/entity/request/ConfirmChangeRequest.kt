/*
 * Request data with three required identifiers: change ticket, order and vendor order.
 */
package com.fenvolia.train.app.entity.request

data class ConfirmChangeRequest(
    val changeTicketId: String,
    val orderId: String,
    val vendorOrderId: String
)

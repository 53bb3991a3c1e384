/*
 * Needs an order ID; vendor order and change-ticket IDs default to null.
 */
package com.fenvolia.train.app.entity.request

data class CancelSeatRequest(
    val orderId: String,
    val vendorOrderId: String? = null,
    val changeTicketId: String? = null
)

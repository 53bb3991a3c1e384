/*
 * Holds a nullable fee list with a total amount and its name.
 */
package com.fenvolia.train.app.entity.response

data class TicketOrderFeeResponse(
    val feeList: List<Fee>?,
    val totalAmount: String?,
    val totalAmountName: String?
)

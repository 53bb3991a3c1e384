/*
 * Holds fee entries plus a total amount and its label as text; the fee list defaults to empty
 * rather than null.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import java.util.ArrayList

data class TicketOrderFeeResponse(
    val feeList: ArrayList<Fee> = arrayListOf(),

    val totalAmount: String? = null,

    val totalAmountName: String? = null
)

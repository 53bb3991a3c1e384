/*
 * Immutable request holding an additional item's id, train order id, step and status.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

data class AdditionalDetailReq(
    val additionalId: String,
    val trainOrderId: String,
    val step : String,
    val status : String
)

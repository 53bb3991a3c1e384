/*
 * Pairs a nullable polling flag with optional message text; both default to null.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class SeatShowResponse(
    val goPolling: Boolean? = null,

    /**   提示信息 */
    val showInfo: String? = null
)

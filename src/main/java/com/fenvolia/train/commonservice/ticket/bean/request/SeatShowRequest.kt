/*
 * Holds a seat-display query: an optional departure date and time, with type defaulting to 1.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

data class SeatShowRequest(
    var fromDate: String? = null,
    var fromTime: String? = null,
    var type: Int = 1
)

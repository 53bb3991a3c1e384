/*
 * Mutable seat-display request whose fields all default when omitted, with type starting at 1.
 */
package com.fenvolia.train.app.entity.ticket

data class SeatShowRequest(
    var fromDate: String? = null,
    var fromTime: String? = null,
    var type: Int = 1
)

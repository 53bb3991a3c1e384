/*
 * Mutable request whose fields are all nullable; the ticket price defaults to zero rather than
 * null.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import java.math.BigDecimal

data class AdditionalRequest(
        var ticketPrice: BigDecimal? = BigDecimal.ZERO,
        var serviceType: String? = null,
        var seatType: String? = null
)

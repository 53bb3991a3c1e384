/*
 * Holds a refund amount as an exact decimal, zero by default.
 */
package com.fenvolia.train.app.entity.ticket

import java.math.BigDecimal

data class RefundTicketDetailBean (
        var refundAmount: BigDecimal = BigDecimal(0)
)

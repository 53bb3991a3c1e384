/*
 * Pairs a display name with an amount; the amount defaults to zero, not null.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class PaymentItem(
    val amount: BigDecimal? = BigDecimal.ZERO,
    val showName: String? = null
)

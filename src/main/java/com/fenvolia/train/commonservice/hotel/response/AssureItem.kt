/*
 * Immutable record pairing an amount with optional explain and showName texts.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class AssureItem(
    val amount: BigDecimal? = BigDecimal.ZERO,
    val explain: String? = null,
    val showName: String? = null
)

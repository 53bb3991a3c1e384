/*
 * Splits a total into per-category amounts and counts, using BigDecimal for the money values.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

/**
 * Any amount may be null, while each count defaults to zero.
 */
data class AmountDetailInfo(
    val accelerateAmount: BigDecimal?,
    val adultAmount: BigDecimal?,
    val adultCount: Int = 0,
    val childAmount: BigDecimal?,
    val childCount: Int = 0,
    val studentAmount: BigDecimal?,
    val studentCount: Int = 0,
    val ticketAmount: BigDecimal?,
    val useVoucherNum: Int = 0,
)

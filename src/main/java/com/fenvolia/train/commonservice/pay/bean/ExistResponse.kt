/*
 * Holds a balance that may be null and a risk type that defaults to zero.
 */
package com.fenvolia.train.commonservice.pay.bean

import java.math.BigDecimal

data class ExistResponse(
    val balance: BigDecimal? = null,
    val riskType: Int = 0
)

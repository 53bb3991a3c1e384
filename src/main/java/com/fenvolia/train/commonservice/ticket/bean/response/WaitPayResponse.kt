/*
 * Payment summary where amount is a nullable BigDecimal, count defaults to zero, and only type can
 * be reassigned.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import java.math.BigDecimal

data class WaitPayResponse constructor(
    val amount: BigDecimal? = null,
    val count: Int = 0,
    val name: String? = null,
    var type: String? = null,
    val whetherShow: String? = null
)

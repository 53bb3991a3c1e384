/*
 * Plain immutable data holder, not Parcelable, with the amount kept as a BigDecimal.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

data class WaitPayResponse(
    val amount: BigDecimal?,
    val count: Int,
    val name: String?,
    val type: String?,
    val whetherShow: String?
)

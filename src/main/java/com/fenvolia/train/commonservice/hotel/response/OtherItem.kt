/*
 * Read-only record of an item's text, count, price and Int type code; every field may be null.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class OtherItem(
    val explain: String? = null,
    val negate: Boolean? = null,
    val num: Int? = null,
    val price: BigDecimal? = null,
    val type: Int? = null,
    val typeName: String? = null
)

/*
 * Mutable priced line; totalPrice is stored separately and is not computed here from num and
 * price.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import java.math.BigDecimal

data class ItemRes(
    var num: Int = 0,
    var price: BigDecimal? = null,
    var showName: String? = null,
    var showPrice: String? = null,
    var type: Int = 0,
    var totalPrice: BigDecimal? = null
)

/*
 * Line item holding a count, an exact BigDecimal price, and preformatted text fields.
 */
package com.fenvolia.train.app.entity.ticket

import java.math.BigDecimal

data class ItemRes (
        var num: Int = 0,
        var price: BigDecimal? = null,
        var showName: String? = null,
        var showPrice: String? = null,
        var totalPrice: String? = null
)

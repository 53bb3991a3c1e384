/*
 * Seat order items with a total price, as a decimal and as display text.
 */
package com.fenvolia.train.app.entity.ticket

import java.math.BigDecimal

data class SeatOrderItemResponse(
    var itemResList: ArrayList<ItemRes>? = null,
    var totalPrice: BigDecimal? = null,
    var totalPriceShow: String? = null
)

/*
 * Groups item entries with their total price, held both as a BigDecimal and as display text; all
 * fields are mutable and nullable.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import java.math.BigDecimal
import java.util.ArrayList

data class SeatOrderItemResponse(
    var itemResList: ArrayList<ItemRes>? = null,
    var totalPrice: BigDecimal? = null,
    var totalPriceShow: String? = null
)

/*
 * Bundles an optional Discount list with optional total amounts; read-only and not Parcelable.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class OrderDiscount(
    val totalDiscount: BigDecimal? = null,
    val orderDiscountList: ArrayList<Discount>? = null,
    val totalPrice: BigDecimal? = null
)

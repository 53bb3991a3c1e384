/*
 * Result of placing a hotel order; every field is nullable yet defaults to zero.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

data class HotelPlaceOrderRes(
  val orderId: Long? = 0L,
  val payAmount: BigDecimal? = BigDecimal.ZERO,
  val payDeadline: Long? = 0L,
  val serverTime: Long? = 0L,
  val status: Int? = 0
)

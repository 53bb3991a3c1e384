/*
 * Groups a hotel cost breakdown (guarantee, other, payment, room and discount items) with a total
 * price.
 */
package com.fenvolia.train.commonservice.hotel.response

import java.math.BigDecimal

/**
 * Only totalPrice defaults to BigDecimal.ZERO rather than null, though callers can still pass
 * null.
 */
data class HotelCoustItemRes(
    val assureItem: AssureItem? = null,//担保费用项
    val otherItems: List<OtherItem>? = null,//其他费用项
    val paymentItem: PaymentItem? = null,//支付费用项
    val roomItem: RoomItem? = null,//房费
    val totalPrice: BigDecimal? = BigDecimal.ZERO,
    val orderDiscount: OrderDiscount? = null,//优惠金额
)

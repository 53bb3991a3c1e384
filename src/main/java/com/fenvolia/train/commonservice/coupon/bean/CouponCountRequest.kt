package com.fenvolia.train.commonservice.coupon.bean

import java.math.BigDecimal

/**
 * @des 统计优惠券数量
 **/
data class CouponCountRequest(
    val queryTypes: ArrayList<Int>,
    val originalPrice: BigDecimal? = null,
    val scopeType: Int? = null
)

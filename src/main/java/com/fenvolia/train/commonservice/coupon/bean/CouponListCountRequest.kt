package com.fenvolia.train.commonservice.coupon.bean

/**
 * @des 统计各类优惠券数量请求
 **/
data class CouponListCountRequest(
    val queryTypes: ArrayList<Int> = arrayListOf(),
    val scopeType: Int? = null,
    val originalPrice: String? = null
)

package com.fenvolia.train.commonservice.coupon.bean

import java.math.BigDecimal

/**
 * @des 请求各种优惠券类型的优惠券列表
 **/
data class CouponListRequest(
    val scopeType: Int? = null,
//    优惠券类型(0:可用,1:不可用,2:使用记录)
    val queryType: Int = 0,
    val pageNum: Int = 1,
    val pageSize: Int = 15,
    var originalPrice: BigDecimal? = null,
    val roomsIndex: Int? = null
)

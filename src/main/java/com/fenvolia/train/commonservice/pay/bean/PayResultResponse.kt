package com.fenvolia.train.commonservice.pay.bean

/**
 * @Description 用户订单结果请求结果
 */
data class PayResultResponse(
    val paymentResult: Int = 0
)

package com.fenvolia.train.commonservice.pay.bean

/**
 * Answer of the grab-task payment: an order string to pay by (body) or the WeChat SDK fields.
 */
data class RobPayResponse(
    val appId: String? = null,
    val body: String? = null,
    val nonceStr: String? = null,
    val packageValue: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val sign: String? = null,
    val timeStamp: String? = null
)

package com.fenvolia.train.app.entity.response

//去支付实体类
data class TicketPayResponse (
    val appId :String? = null,
    val body : String? = null,
    val nonceStr : String? = null,
    val packageValue : String? = null,
    val partnerId : String? =null,
    val prepayId : String? = null,
    val sign : String? = null,
    val timeStamp :String? = null
)

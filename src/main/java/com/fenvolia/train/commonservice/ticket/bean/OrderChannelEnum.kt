package com.fenvolia.train.commonservice.ticket.bean

/**
 * 下单渠道，value is sent as orderSource (a seat order from this app sends 1 too).
 */
enum class OrderChannelEnum(val value: Int, val desc: String) {
    ANDROID(1, "Android")
}

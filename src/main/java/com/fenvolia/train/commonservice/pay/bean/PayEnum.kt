package com.fenvolia.train.commonservice.pay.bean

/**
 * Order types the pay screens tell apart (PayBean.orderType / ToPayResultParams.orderType); the key
 * is also the {orderType} path segment of the order payment endpoints.
 */
enum class PayEnum(val key: Int, val desc: String) {
    COMMODITY(1, "商品"),
    TICKET(2, "火车票"),
    Hotel(4, "酒店")
}

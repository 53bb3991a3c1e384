/*
 * Lists hotel-side order states, each pairing a display label with an integer code running from 0
 * to 7.
 */
package com.fenvolia.train.hotel.app.bean

/**
 * @Description 酒店端定义的订单状态
 */
enum class HotelOrderStateEnum(val key: String, val value: Int) {
    WAIT_PAY("待付款", 0),
    WAIT_CONFIRM("待确认", 1),
    TIME_OUT("超时未确认", 2),
    CONFIRM_SURE("已确认，等待入住", 3),
    CHECKED_IN("已入住", 4),
    CANCEL_SURE("已取消", 5),
    FINISH("已完成", 6),
    NO_CHECKED_IN("未入住", 7),
}

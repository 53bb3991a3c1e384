/*
 * Pairs each display label with an integer status code, ALL being 0.
 */
package com.fenvolia.train.commonservice.hotel

/**
 * 酒店订单状态枚举
 */
enum class HotelOrderQueryTextEnum(val key: String, val value: Int) {
    ALL("全部", 0),
    WAITING_PAY("待付款", 1),
    WAITING_IN("待入住", 2),
    CANCEL("已取消", 3)
}

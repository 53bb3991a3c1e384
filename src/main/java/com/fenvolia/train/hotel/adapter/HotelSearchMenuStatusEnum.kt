/*
 * Three menu states, each pairing a descriptive label with the numeric code 0, 1 or 2.
 */
package com.fenvolia.train.hotel.adapter

/**
 * 酒店搜索菜单的选中状态及弹窗控制
 */
enum class HotelSearchMenuStatusEnum(val key: String, val value: Int) {
    STATUS_DEFAULT("默认未选中黑色", 0),
    STATUS_CHECKED_SHOW("选中并弹窗", 1),
    STATUS_CHECKED_HIDE("选中但关闭弹窗", 2)
}

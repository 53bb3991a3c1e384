/*
 * Seat classes, each paired with the Chinese label held in value.
 */
package com.fenvolia.train.commonservice.ticket.bean

enum class EnumSeatLevel(val value: String) {
    LEVEL_ONE("商务座"),
    LEVEL_ONE_ONE("特等座"),
    LEVEL_TWO("一等座"),
    LEVEL_THREE("二等座")
}

/*
 * Pairs each booking channel with a string key and a display label; keys do not follow declaration
 * order.
 */
package com.fenvolia.train.commonservice.passenger.bean

enum class PassengerEnum(val key: String, val value: String) {
    PASSENGER_12306("1", "12306通道"),
    PASSENGER_BOOK_NOW("0", "立即预定通道"),
    PASSENGER_ONLY_GL("2", "高旅通道"),
    PASSENGER_ROB("3", "抢票通道通道"),
}

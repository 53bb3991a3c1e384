package com.fenvolia.train.commonservice.passenger.bean

/**
 * Which passenger editor opens: the one for the app's own passengers or the one for the 12306
 * account's passengers. key travels as PassengerEditBundle.pType.
 */
enum class PassengerEditEnum(val key: Int, val value: String) {
    PASSENGER_EDIT_GAOLV(0, "高旅乘客编辑"),
    PASSENGER_EDIT_12306(1, "12306乘客编辑"),
}

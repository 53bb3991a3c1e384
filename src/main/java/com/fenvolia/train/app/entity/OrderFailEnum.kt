/*
 * Five failure kinds, each with a display label and codes 1 to 5.
 */
package com.fenvolia.train.app.entity

enum class OrderFailEnum(var key: String, var value: Int) {
    SEAT_FAIL("占座失败", 1), TICKET_FAIL("出票失败", 2), CHANGE_SEAT_FAIL("改签占座失败", 3), CHANGE_TICKET_FAIL("改签出票失败", 4),
    REFUND_TICKET_FAIL("退票失败", 5)
}

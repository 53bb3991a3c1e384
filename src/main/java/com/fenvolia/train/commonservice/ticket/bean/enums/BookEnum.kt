/*
 * Pairs each ticket action with a Chinese label and a numeric code.
 */
package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 抢票操作枚举类
 *
 * @property BOOK_TICKET 预订
 */
enum class BookEnum(var key: String, var value: Int) {
    /**
     * Codes run from 1 to 4 in declaration order.
     */
    BOOK_TICKET("预订", 1),
    ROB_TICKET("抢票", 2),
    CHANGE_TICKET("改签", 3),
    CLOSE_TICKET("收起", 4),
}

package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 订单失败状态枚举类
 *
 * @property SEAT_FAIL 占座失败
 * @property TICKET_FAIL 出票失败
 * @property CHANGE_SEAT_FAIL 改签占座失败
 * @property CHANGE_TICKET_FAIL 改签出票失败
 * @property REFUND_TICKET_FAIL 退票失败
 */
enum class OrderFailEnum(var key: String, var value: Int) {
    /** 占座失败  */
    SEAT_FAIL("占座失败", 1),

    /** 出票失败  */
    TICKET_FAIL("出票失败", 2),

    /** 改签占座失败  */
    CHANGE_SEAT_FAIL("改签占座失败", 3),

    /** 改签出票失败  */
    CHANGE_TICKET_FAIL("改签出票失败", 4),

    /** 退票失败  */
    REFUND_TICKET_FAIL("退票失败", 5);

}

package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 旅客状态项枚举类
 *
 * @property SEAT_ING 占座中
 * @property SEAT_SUCCESS 占座成功
 * @property PAID_ 已支付
 * @property TICKET_SUCCESS 出票成功
 * @property TICKET_FAIL 出票失败
 * @property PAY_TIME_OUT_CANCEL 支付超时系统取消
 * @property TAKE_CANCEL 会员主动取消
 * @property SEAT_FAIL 占座失败
 * @property REFUND_ING 退票中
 * @property CHANGE_ING 改签中
 * @property REFUND_END 已退票
 * @property CHANGE_END 已改签
 * @property END 已完成
 */
enum class PassengerStatusEnum(var key: String, var value: Int) {
    /**
     * This 1 to 13 scale is separate from OrderEnum's codes: 9 is REFUND_ING here but NINE in
     * OrderEnum.
     */
    SEAT_ING("占座中", 1),
    SEAT_SUCCESS("占座成功", 2),
    PAID_("已支付", 3),
    TICKET_SUCCESS("出票成功", 4),
    TICKET_FAIL("出票失败", 5),
    PAY_TIME_OUT_CANCEL("支付超时系统取消", 6),
    TAKE_CANCEL("会员主动取消", 7),
    SEAT_FAIL("占座失败", 8),
    REFUND_ING("退票中", 9),
    CHANGE_ING("改签中", 10),
    REFUND_END("已退票", 11),
    CHANGE_END("已改签", 12),
    END("已完成", 13)

}

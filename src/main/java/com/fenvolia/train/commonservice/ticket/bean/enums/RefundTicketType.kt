package com.fenvolia.train.commonservice.ticket.bean.enums

/**
 * 退票类型：a ticket of the original booking, or one of a changed (改签) booking. value is sent
 * as returnTicketType.
 */
enum class RefundTicketType(val value: Int, val desc: String) {
    /** 购票退票 */
    BUY(1, "购票退票"),

    /** 改签退票 */
    CHANGE(2, "改签退票")
}

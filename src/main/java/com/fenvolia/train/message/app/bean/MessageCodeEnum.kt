package com.fenvolia.train.message.app.bean

/**
 * The IOS_routerUrl values a letter's skip URL carries: each names the screen the letter opens
 * (the same /group/PageName form as the push links).
 */
enum class MessageCodeEnum(val value: String) {
    MSG_2_TICKET_ORDER("/ticket/TicketOrderDetailActivity"),
    MSG_2_ROB_DETAIL("/rob/RobInformationActivity"),
    MSG_2_ECOMMERCE_ORDER("/good/GoodOrderDetailsActivity"),
    MSG_2_ECOMMERCE_AFTER_SALE("/good/GoodRefundDetailsActivity"),
    MSG_2_JOURNEY_HOME("/travel/TravelActivity")
}

package com.fenvolia.train.commonservice.ticket.bean.request

/** 确认改签 **/
data class ConfirmChangeRequest(
    /** 改签车票id **/
    val changeTicketId: String,
    /** 订单id **/
    val orderId: String,
    /** 厂商订单id **/
    val vendorOrderId: String
)

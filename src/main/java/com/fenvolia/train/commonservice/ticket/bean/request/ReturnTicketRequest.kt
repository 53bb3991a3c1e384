/*
 * Parameters for returning tickets on an order, with the return type stored as RefundTicketType's
 * Int value.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

import com.fenvolia.train.commonservice.ticket.bean.enums.RefundTicketType

/**
 * Only returnTicketType, defaulting to BUY, and ignoreMaintenanceTime, defaulting to false, may be
 * omitted.
 */
data class ReturnTicketRequest(
    /** 订单id **/
    var orderId: String,
    /** 退票类型 **/
    var returnTicketType: Int = RefundTicketType.BUY.value,
    /** 短票号 **/
    var shortTicketNo: String,
    /** 改签车票id **/
    var changeTicketId: String,
    /** 厂商订单id **/
    var vendorOrderId: String,
    /** 车票id集合 **/
    var ticketIds: ArrayList<String>,
    /** 是否忽略维护时间 **/
    var ignoreMaintenanceTime: Boolean = false,
)

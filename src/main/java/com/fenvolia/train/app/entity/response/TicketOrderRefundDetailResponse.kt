/*
 * Holds one ticket order refund's details, its times and amount as plain strings, plus the linked
 * ticket in a TicketRes.
 */
package com.fenvolia.train.app.entity.response

/**
 * Only auditTime may be null and has a default, so every other field must be passed when building
 * the object.
 */
data class TicketOrderRefundDetailResponse (
    var auditTime :String? = null,//  审核时间
    var completeTime : String,//   完成时间
    var confirmTime : String,//   确认时间
    var orderId : String,//  订单号
    var refundAmount : String,//   退款金额
    var refundApplyId : String,//   退款申请号
    var refundCause : String,// 退款原因
    var refundState : String,
    var refundType :String,
    var submitTime : String,// 提交时间
    var ticketRes : TicketRes// 车票信息实体
)

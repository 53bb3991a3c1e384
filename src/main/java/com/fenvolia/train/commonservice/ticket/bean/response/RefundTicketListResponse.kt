/*
 * Holds one refund application for a ticket order (times, amount, state and messages) so it can be
 * passed between Android components as a Parcelable; every field is nullable and defaults to null.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parcel code from the constructor properties, so each added property must
 * be a type it can write.
 */
@Parcelize
data class RefundTicketListResponse(
    var auditTime: String? = null,//审核时间
    var completeTime: String? = null,//完成时间
    var confirmTime: String? = null,//确认时间
    var orderId: String? = null,//订单ID
    var refundAmount: BigDecimal? = null,//退款金额
    var refundApplyId: String? = null,//退款申请ID
    var refundCause: String? = null,//退款原因
    var refundState: Int? = null,//退款状态
    var submitTime: String? = null,//申请时间
    var ticketRes: TicketRes? = null,
    var refundType: String? = null,//退款类型
    var refundStateInfo: String? = null,//退款详细状态
    var refundHint: String? = null,//退款提示
    var remindInfo: String? = null //提醒信息
) : Parcelable

/*
 * Holds one refund application for a ticket order, with its times, amount, state and hints, as
 * mutable nullable properties that default to null.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property type,
 * including TicketRes and BigDecimal, must be one it can write.
 */
@Parcelize
data class TicketRefundListResponse(
	var auditTime: String? = null,/*审核时间*/
	var completeTime: String? = null,/*完成时间*/
	var confirmTime: String? = null,/*确认时间*/
	var orderId: String? = null,/*订单号*/
	var refundAmount: BigDecimal ? = null,/*退款金额*/
	var refundApplyId: String ? = null,/*退款申请号*/
	var refundCause: String ? = null,/*退款原因*/
	var refundState: Int ? = null,/*退款状态*/
	var submitTime: String ? = null,/*提交时间*/
	var ticketRes: TicketRes ? = null,
	var refundType: String? = null,/*退款类型*/
	var refundStateInfo: String? = null,/*退款状态信息*/
	var refundHint: String ? = null/*退款提示*/
):Parcelable

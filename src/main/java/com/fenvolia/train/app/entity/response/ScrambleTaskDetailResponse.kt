/*
 * Carries the details of one scramble task in a data class whose fields are all nullable and
 * default to null, so a partly filled response still builds.
 */
package com.fenvolia.train.app.entity.response

import java.math.BigDecimal

data class ScrambleTaskDetailResponse(
    var stationDesc: String? = null,
    var arrivalStation: String? = null,
    var departureStation: String? = null,
    var passengerList: ArrayList<Passenge>? = null,
    var refundState: Int? = null,
    var scrambleDate: String? = null,
    var scrambleId: Long? = null,
    var scrambleLimitType: String? = null,
    var scrambleState: Int? = null,
    var scrambleStateDesc: String? = null,
    var noticeInfo: String? = null,
    var scrambleTrainNo: String? = null,
    var successRate: BigDecimal? = null,
    var ticketInfo: TicketInfo? = null,
    var trainOrderId: Long? = null,
    var refundApplyId: Long? = null,
    var payState: Int? = null,
    var payDeadlineMillis: Long? = null,
    var payDeadline: String? = null,
    var amountDetailInfo: AmountDetailInfo? = null,
    var totalAmount: BigDecimal? = null,
    var couponId: String? = null,
    var memberCouponId: String? = null,
    var couponAmount: BigDecimal? = null
)

/*
 * Carries one scramble task's detail data in a single mutable holder: route and train, passengers,
 * ticket, scramble and refund states, payment deadline and amount and coupon fields.
 */
package com.fenvolia.train.commonservice.rob.bean

import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields set; as a data class, equality and copy cover all of them.
 */
data class RobTaskDetailResponse(

    var stationDesc: String? = null,
    var arrivalStation: String? = null,
    var departureStation: String? = null,
    var passengerList: ArrayList<RobPassenger>? = null,
    var refundState: Int? = null,
    var scrambleDate: String? = null,
    var scrambleId: Long? = null,
    var scrambleLimitType: String? = null,
    var scrambleState: Int? = null,
    var scrambleStateDesc: String? = null,
    var noticeInfo: String? = null,
    var scrambleTrainNo: String? = null,
    var successRate: BigDecimal? = null,
    var ticketInfo: RobTicketInfo? = null,
    var trainOrderId: Long? = null,
    var refundApplyId: Long? = null,
    var payState: Int? = null,
    var payDeadlineMillis: Long? = null,
    var payDeadline: String? = null,

    // 订单金额明细
    var amountDetailInfo: RobAmountDetailInfo? = null,
    var totalAmount: BigDecimal? = null,
    var couponId: String? = null,
    var memberCouponId: String? = null,
    var couponAmount: BigDecimal? = null
)

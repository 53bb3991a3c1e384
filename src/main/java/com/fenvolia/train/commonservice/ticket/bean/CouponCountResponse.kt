/*
 * Holds five coupon counts by status, each defaulting to zero.
 */
package com.fenvolia.train.commonservice.ticket.bean

data class CouponCountResponse(
    var invalidCount: Int = 0,
    var unusedCount: Int = 0,
    var usedCount: Int = 0,
    var availableCount: Int = 0,
    var notAvailableCount: Int = 0
)

/*
 * Three required, non-null strings, one per coupon status name.
 */
package com.fenvolia.train.commonservice.ticket.bean

data class CouponResponse(
    var INVALID: String,
    var UNUSED: String,
    var USED: String
)

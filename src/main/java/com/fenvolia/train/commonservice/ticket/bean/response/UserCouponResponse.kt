/*
 * Nullable coupon reminder fields, all null by default, returned through
 * onQueryUserCouponReminder.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class UserCouponResponse(
    val homeHint: String? = null,
    val pageUrl: String? = null,
    val styleType: Int? = null,
    val ticketHint: String? = null
)

/*
 * Carries three optional string identifiers, each null unless the caller sets it.
 */
package com.fenvolia.train.commonservice.pay.bean

data class OrderPayPreRequest(
    val memberCouponId: String? = null,
    val channelChangesApplyId: String? = null,
    val couponId: String? = null
)

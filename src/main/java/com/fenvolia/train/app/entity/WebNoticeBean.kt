/*
 * Groups consignee, merchant, type, SKU list and coupon ids, and each field is nullable and
 * defaults to null.
 */
package com.fenvolia.train.app.entity

import com.fenvolia.train.app.entity.request.ConsigneeReq
import com.fenvolia.train.app.entity.request.Sku

data class WebNoticeBean(
    val consigneeReq: ConsigneeReq? = null,
    val merchantId: Int? = null,
    val merchantName: String? = null,
    val type: String? = null,
    val skus: List<Sku>? = null,
    val couponId: Long? = null,
    val memberCouponId: Long? = null
)

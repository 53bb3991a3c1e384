/*
 * Groups consignee, merchant, amount, type, SKU list and coupon ids into a plain data class.
 */
package com.fenvolia.train.commonres.bean.web

import com.fenvolia.train.commonres.bean.good.ConsigneeReq
import com.fenvolia.train.commonres.bean.good.Sku

/**
 * Unlike the other beans, it does not implement Parcelable, and calculateAmount is held as a
 * String.
 */
data class WebNoticeBean(
    val consigneeReq: ConsigneeReq? = null,
    val merchantId: Int? = null,
    val merchantName: String? = null,
    val calculateAmount: String? = null,
    val type: String? = null,
    val skus: List<Sku>? = null,
    val couponId: Long? = null,
    val memberCouponId: Long? = null
)

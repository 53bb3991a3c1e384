/*
 * Holds one merchant's SKU list and coupon ids, all defaulting to null.
 */
package com.fenvolia.train.app.entity.request

data class MerchantReq(
    val merchantId: Int? = null,
    val merchantName: String? = null,
    val skus: MutableList<Sku>? = null,
    var couponId: Long? = null,
    var memberCouponId: Long? = null
)

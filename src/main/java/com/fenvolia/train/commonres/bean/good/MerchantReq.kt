package com.fenvolia.train.commonres.bean.good

/**
 *
 * @property merchantId Int? 商户id
 * @property merchantName String? 商户名称
 * @property calculateAmount String?
 * @property skus List<Sku>? sku列表
 * @property couponId Long? 用户使用的平台优惠券id
 * @property memberCouponId Long? 用户使用的商家优惠券id
 * @constructor
 */
data class MerchantReq(
    val merchantId: Int? = null,
    val merchantName: String? = null,
    val calculateAmount: String? = null,
    val skus: List<Sku>? = null,
    var couponId: Long? = null,
    var memberCouponId: Long? = null)

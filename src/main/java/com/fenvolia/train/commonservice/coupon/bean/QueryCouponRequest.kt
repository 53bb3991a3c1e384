/*
 * Parcelable request that repeats the product fields of CouponRequest and adds a coupon id and a
 * scope type.
 */
package com.fenvolia.train.commonservice.coupon.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * type defaults to -1, which matches none of the ScopeType constants 0 to 2.
 */
@Parcelize
data class QueryCouponRequest(
    /**
     * 品牌id
     */
    var brandId: String? = null,

    /**
     * 分类id
     */
    var categoryId: String? = null,

    /**
     * 原价
     */
    var originalPrice: BigDecimal? = BigDecimal.ZERO,

    /**
     * 商品id
     */
    var spuId: String? = null,

    /**
     * 优惠券id
     */
    var couponId: String? = null,

    /**
     * 适用范围，取值见 ScopeType
     */
    var type: Int = -1

) : Parcelable

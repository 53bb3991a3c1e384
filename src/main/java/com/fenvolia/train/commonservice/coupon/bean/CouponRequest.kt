/*
 * Parcelable bundle of product filters and an original price, so it can be passed between Android
 * components through a Parcel.
 */
package com.fenvolia.train.commonservice.coupon.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * originalPrice starts at zero rather than null, while every id starts as null.
 */
@Parcelize
data class CouponRequest(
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
    var spuId: String? = null

 ) : Parcelable

/*
 * Carries coupon-check data, with brand, category, price, SPU and member coupon ids, as a
 * Parcelable value for passing between components.
 */
package com.fenvolia.train.commonres.bean.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Only originalPrice can be reassigned after construction.
 */
@Parcelize
data class WebCouPonCheck(
    val brandId: String? = null,
    val categoryId: String? = null,
    var originalPrice: BigDecimal? = null,
    val spuId: String? = null,
    val memberCouponId: String? = null
) : Parcelable

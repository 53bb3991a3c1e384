/*
 * Holds one coupon record's fields in a mutable data class that can travel through an Android
 * Parcel; every field is nullable.
 */
package com.fenvolia.train.commonservice.coupon.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code; amount and maxDeduction default to zero, all other fields
 * to null.
 */
@Parcelize
data class CantUse(
    var actualDiscountAmount: String? = null,
    var amount: BigDecimal? = BigDecimal.ZERO,
    var couponId: String? = null,
    var endTime: String? = null,
    var id: String? = null,
    var instruction: String? = null,
    var marketingTitle: String? = null,
    var patternExplanation: String? = null,
    var additionalExplanation: String? = null,
    var pattern: String? = null,
    var startTime: String? = null,
    var maxDeduction: BigDecimal? = BigDecimal.ZERO,
    var useThreshold: String? = null,
) : Parcelable

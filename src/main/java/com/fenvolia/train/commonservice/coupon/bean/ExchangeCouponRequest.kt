/*
 * Parcelable holder for one nullable code, null by default.
 */
package com.fenvolia.train.commonservice.coupon.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExchangeCouponRequest(
    var code: String? = null

) : Parcelable

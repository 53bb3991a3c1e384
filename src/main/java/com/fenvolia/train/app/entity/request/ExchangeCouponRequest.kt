/*
 * Wraps one coupon code; @Parcelize generates the Parcelable code, so the object can be passed in
 * Android Bundles and Intents.
 */
package com.fenvolia.train.app.entity.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExchangeCouponRequest(
    var code: String? = null
) : Parcelable

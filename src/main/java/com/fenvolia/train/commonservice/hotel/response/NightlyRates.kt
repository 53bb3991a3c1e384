/*
 * Groups a date string, nullable BigDecimal amounts, a breakfast count and a status flag, all
 * mutable and defaulting to null; Parcelize generates its Parcelable implementation.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NightlyRates(
    var basis: BigDecimal? = null,
    var addBed: BigDecimal? = null,
    var breakfastCount: Int? = null,
    var cost: BigDecimal? = null,
    var coupon: BigDecimal? = null,
    var date: String? = null,
    var member: BigDecimal? = null,
    var status: Boolean? = null
) : Parcelable

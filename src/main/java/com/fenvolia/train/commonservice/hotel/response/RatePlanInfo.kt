/*
 * Parcelable holder for a rate plan's title and booking rule text.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties.
 */
@Parcelize
data class RatePlanInfo(
      var title: String? = null,
      var bookingRuleDesc: String? = null
) : Parcelable

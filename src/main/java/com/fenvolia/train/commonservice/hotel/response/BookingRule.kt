/*
 * Mutable title and rule-text pair whose parceling @Parcelize derives from the constructor
 * properties, so instances can travel in Bundles.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BookingRule(
    var title: String? = null,
    var bookingRuleDesc: String? = null): Parcelable

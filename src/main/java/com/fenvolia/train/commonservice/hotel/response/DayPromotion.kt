/*
 * Pairs a date with its list of Promotion entries, both nullable.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DayPromotion(
    var date: String? = null,
    var promotions: List<Promotion>? = null
): Parcelable

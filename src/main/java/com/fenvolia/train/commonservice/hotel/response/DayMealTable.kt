/*
 * Holds one date's meal data: breakfast, lunch and dinner share counts and descriptions, plus a
 * dynamic-meal flag and description.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, allowing a no-argument constructor.
 */
@Parcelize
data class DayMealTable(
    var date: String? = null,
    var dayMealCopyWriting: String? = null,
    var useDynamicMeal: Boolean? = null,
    var lunchShare: Int? = null,
    var breakfastShare: Int? = null,
    var dinnerDesc: String? = null,
    var dinnerShare: Int? = null,
    var lunchDesc: String? = null,
    var dynamicMealDesc: String? = null,
    var breakfastDesc: String? = null
): Parcelable

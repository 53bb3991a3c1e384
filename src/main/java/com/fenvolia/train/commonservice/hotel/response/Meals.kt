/*
 * Holds meal details in nullable, mutable fields; Parcelize generates the Parcelable code so
 * instances can pass between Android components.
 */
package com.fenvolia.train.commonservice.hotel.response

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class Meals(
    var hasMealTable: Boolean? = null,
    var mealCopyWriting: String? = null,
    var dayMealTable: ArrayList<DayMealTable>? = null
) : Parcelable

/*
 * Parcelable holder of a trip list, a year and a remind status; every field defaults to null.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TripListResponse(
    val tripInfoRes: MutableList<TripInfoRe>? = null,
    val year: Int? = null,
    val remindStatus: Int? = null
): Parcelable

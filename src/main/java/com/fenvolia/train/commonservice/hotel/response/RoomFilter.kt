/*
 * Parcelable description of one hotel room and its RatePlan list; every field is nullable and
 * defaults to null, so an empty instance is valid.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize derives the parcel code from the constructor properties, so RatePlan must also be
 * parcelable for ratePlanx to be written.
 */
@Parcelize
data class RoomFilter(
    var area: String? = null,
    var bedDesc: String? = null,
    var bedType: String? = null,
    var broadNet: String? = null,
    var capCity: String? = null,
    var comments: String? = null,
    var description: String? = null,
    var floor: String? = null,
    var imageUrl: String? = null,
    var name: String? = null,
    var nameEn: String? = null,
    var ratePlanx: List<RatePlan>? = null,
    var roomId: String? = null,
    var windowType: String? = null,
    var windowTypeId: Int? = null
): Parcelable

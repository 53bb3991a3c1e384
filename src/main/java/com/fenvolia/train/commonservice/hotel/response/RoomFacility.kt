/*
 * Parcelable holder for one room facility; every field is nullable and defaults to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RoomFacility(
    var facilityName: String? = null,
    var facilityInfo: String? = null,
    var facilityType: Int? = null,
    var facilityUrl: String? = null
): Parcelable

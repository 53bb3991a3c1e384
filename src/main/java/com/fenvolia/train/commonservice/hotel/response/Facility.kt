/*
 * Parcelable record of a facility id, facilityName and facilityNameEn, all nullable strings that
 * default to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Facility(
    var facilityId: String? = null,
    var facilityName: String? = null,
    var facilityNameEn: String? = null
): Parcelable

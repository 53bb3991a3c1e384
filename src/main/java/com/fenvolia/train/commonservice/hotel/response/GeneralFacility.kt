/*
 * Parcelable record with the same three nullable string fields as Facility but a separate type, so
 * neither can be passed as the other.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GeneralFacility(
    var facilityId: String? = null,
    var facilityName: String? = null,
    var facilityNameEn: String? = null
): Parcelable

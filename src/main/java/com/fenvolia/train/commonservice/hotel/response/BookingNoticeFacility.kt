/*
 * Mutable facility record; @Parcelize generates its Parcelable writing and reading from the three
 * constructor properties only.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BookingNoticeFacility(
    var facilityId: String? = null,
    var facilityName: String? = null,
    var facilityNameEn: String? = null
):Parcelable

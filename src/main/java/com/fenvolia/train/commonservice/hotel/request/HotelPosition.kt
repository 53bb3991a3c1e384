/*
 * Holds radius, latitude and longitude as nullable strings, parcelable for passing between
 * components.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelPosition(
    var radius: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
) : Parcelable

/*
 * Holds an optional place id and place filter type that can be parceled.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelSearchOptPlaceReqBean(
    var placeId: String? = null,
    var placeFilterType: String? = null
) : Parcelable

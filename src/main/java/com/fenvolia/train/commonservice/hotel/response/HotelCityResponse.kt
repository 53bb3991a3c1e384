/*
 * Parcelable pair of city lists, hot cities and all regions, each defaulting to an empty
 * ArrayList.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelCityResponse(
    val hotCities: ArrayList<HotelRegionAll> = ArrayList(),
    val regionAll: ArrayList<HotelRegionAll> = ArrayList(),
) : Parcelable

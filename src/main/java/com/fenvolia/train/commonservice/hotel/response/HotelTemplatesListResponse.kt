/*
 * Holds one hotel template entry as a Parcelable value for passing between Android components;
 * every property has a default, so callers can build it from any subset.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable

import com.fenvolia.train.commonres.bean.HotelSearchFilterResponse

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelTemplatesListResponse(
    val title: String? = null,
    val type: Int = 0,
    val subTitle: String? = null,
    val iconImage: String? = null,
    val starType: StarTypeResponse? = null,
    val filterType: HotelSearchFilterResponse? = null
) :
    Parcelable

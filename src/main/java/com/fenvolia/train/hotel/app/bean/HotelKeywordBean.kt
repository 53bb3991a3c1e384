/*
 * Bundles a required region code and city with an optional keyword and string coordinates into one
 * Parcelable value.
 */
package com.fenvolia.train.hotel.app.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotelKeywordBean(
    val regionCode: String,
    val city: String,
    val keyword: String? = null,
    val lng:String? = null,
    val lat:String? = null
): Parcelable

/*
 * Parcelable station data where the tag and hot-city lists default to empty, but cacheKey and
 * cacheKeyEffective are required.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StationResponse(
    val addressTags: ArrayList<AddressTag> = arrayListOf(),
    val cacheKey: String,
    val cacheKeyEffective: Boolean,
    val hotCities: ArrayList<NewCity> = arrayListOf()
) : Parcelable

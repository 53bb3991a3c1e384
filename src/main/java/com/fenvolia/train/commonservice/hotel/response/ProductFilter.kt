/*
 * Parcelable titled group of room filters; both fields are nullable and default to null.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductFilter(
    var roomFilterList: List<RoomFilter>? = null,
    var title: String? = null
) : Parcelable

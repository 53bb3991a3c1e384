/*
 * Parcelable filter of three nullable, mutable strings, each defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotSearchListFilter(
    var str: String? = null,
    var filterType: String? = null,
    var filterId: String? = null
) : Parcelable

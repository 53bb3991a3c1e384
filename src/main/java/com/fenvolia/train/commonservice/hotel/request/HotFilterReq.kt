/*
 * Parcelable filter request: region code is required, filter type optional, defaulting to null.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotFilterReq(
    val regionCode: String,
    val filterType: String? = null
) : Parcelable

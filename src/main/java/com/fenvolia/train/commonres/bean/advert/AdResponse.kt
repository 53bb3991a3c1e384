/*
 * Holds an advert response: an optional list of Ad entries, timing strings and a type code.
 */
package com.fenvolia.train.commonres.bean.advert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code for all four nullable constructor properties.
 */
@Parcelize
data class AdResponse(
    val adList: ArrayList<Ad>? = null,
    val second: String? = null,
    val autoCloseSec: String? = null,
    val type: Int? = null
) : Parcelable

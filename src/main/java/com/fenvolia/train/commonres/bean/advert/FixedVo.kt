/*
 * Parcelable pair of little and wide picture URLs, both optional.
 */
package com.fenvolia.train.commonres.bean.advert

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FixedVo(
    val fixedLittlePicUrl: String? = null,
    val fixedWidePicUrl: String? = null
) : Parcelable

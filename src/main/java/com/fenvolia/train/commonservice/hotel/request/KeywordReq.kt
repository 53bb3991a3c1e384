/*
 * Immutable parcelable request for a hotel keyword search within one region, with optional
 * coordinates.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only regionCode and keyword lack defaults, so callers must always supply them.
 */
@Parcelize
data class KeywordReq(
    val isSameCity: Boolean? = false, // true同城市 false不同城市
    val regionCode: String, // 城市编码
    val keyword: String, // 关键字
    val lng: String? = null, // 经度
    val lat: String? = null, // 纬度
) : Parcelable

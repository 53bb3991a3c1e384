/*
 * Parcelable search request keyed by region code and device id.
 */
package com.fenvolia.train.commonservice.hotel.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * userId and searchRecord default to null and may be left out.
 */
@Parcelize
data class SearchReq(
    val userId: String? = null,
    val regionCode: String, // 城市编码
    val deviceNumber: String, // 设备唯一id
    val searchRecord: String? = null, // 搜索记录
) : Parcelable

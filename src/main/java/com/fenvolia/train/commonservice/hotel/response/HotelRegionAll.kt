/*
 * Holds one region record; @Parcelize generates its Parcelable code so it can pass between Android
 * components.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so an empty instance can be built; coordinates stay strings.
 */
@Parcelize
data class HotelRegionAll(
    var regionCode: String? = null, // 区域编号
    var regionName: String? = null, // 区域名称
    var regionPinyin: String? = null, // 区域拼音
    var regionPinyinInitial: String? = null, // 区域拼音首字母
    var regionPyFirstInitial: String? = null,
    var regionAddress: String? = null,
    var regionAddressAll: String? = null,
    var autoLocation: Boolean = false, // 是否自动定位
    var locationSuccess: Boolean = false, // 定位是否成功
    var isSameCity: Boolean = false, // 是否重复城市
    var lng: String? = null,
    var lat: String? = null,
    var keyTag: String?=null
): Parcelable

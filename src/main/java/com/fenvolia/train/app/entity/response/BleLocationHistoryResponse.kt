/*
 * Parcelable device location entry: latitude and longitude are kept as strings, alongside the
 * time, nickname and MAC, and every property is mutable, nullable and null by default.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BleLocationHistoryResponse(
    var deviceName: String? = null,
    var latitude: String? = null,  //纬度
    var location: String? = null,
    var longitude: String? = null,  //经度
    var time: String? = null,
    var nickName: String? = null,  //设备名称
    var mac: String? = null,  //mac地址
) : Parcelable

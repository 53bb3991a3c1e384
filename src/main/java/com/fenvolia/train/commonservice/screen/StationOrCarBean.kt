/*
 * Holds a station's telecode, names, pinyin and opening time, all nullable and mutable.
 */
package com.fenvolia.train.commonservice.screen

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the five constructor properties.
 */
@Parcelize
data class StationOrCarBean(var stationTelecode: String? = null,
                            var stationName: String? = null,
                            var stationZmfe: String? = null,
                            var stationPinyin: String? = null,
                            var openTime: String?= null) :
    Parcelable

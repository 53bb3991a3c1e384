/*
 * Parcelable value with an arrival time and a station name, plus three Boolean flags.
 */
package com.fenvolia.train.commonservice.travel.bean.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Each flag defaults to false and is a var, so it can be changed after construction.
 */
@Parcelize
data class DelayInfo(
        val arriveTime: String? = null,
        val stationName: String? = null,
        var isStation: Boolean = false,
        var isArriveStation: Boolean = false,
        var isLine: Boolean = false
) : Parcelable

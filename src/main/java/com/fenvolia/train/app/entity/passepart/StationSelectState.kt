/*
 * Mutable, parcelable record of a selected station's name, time and dates; stationType defaults to
 * 0.
 */
package com.fenvolia.train.app.entity.passepart

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from the constructor properties.
 */
@Parcelize
data class StationSelectState(
    var name : String,
    var time : String,
    var arriveDate : String,
    var startDate:String,
    var stationType: Int = 0
) : Parcelable

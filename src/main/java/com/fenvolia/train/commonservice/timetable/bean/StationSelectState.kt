/*
 * One station's name, times and type, where the text fields default to null and stationType
 * defaults to 0.
 */
package com.fenvolia.train.commonservice.timetable.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StationSelectState(var name: String? = null, var time: String? = null, var arriveDate: String? = null, var startDate: String? = null, var stationType: Int = 0) : Parcelable

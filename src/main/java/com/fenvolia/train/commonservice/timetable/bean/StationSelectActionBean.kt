/*
 * A Parcelable carrier for a date, a car number, a station list and a ticket flag.
 */
package com.fenvolia.train.commonservice.timetable.bean

import android.os.Parcelable
import java.util.ArrayList
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only constructor properties, and stationList starts as a fresh empty list for
 * each instance.
 */
@Parcelize
class StationSelectActionBean(var carDate: Date? = null, var carNum: String? = null,
                              var stationList: ArrayList<StationSelectState> = ArrayList(),
                              var isGetTicket: Boolean = false) : Parcelable {
}

/*
 * Pairs a nullable list of calendar days with a status flag that defaults to true.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.os.Parcelable
import com.sunyuan.calendarlibrary.model.CalendarDay
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatusDate(var dateList: ArrayList<CalendarDay>?=null, var status: Boolean = true): Parcelable

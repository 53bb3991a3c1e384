/*
 * Holds one trip record, with its train, stations, times, seat and passenger, plus the flags that
 * decide how it is displayed. As a Parcelable data class it can be put into an Intent or Bundle,
 * and its var fields can be changed after construction.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList

/**
 * Parcelize generates the parcel writing and reading from the primary constructor properties, so
 * every parameter here is written and restored, and the ButtonUI items in tripButtons must be
 * types Parcelize can write.
 */
@Parcelize
data class TripInfoRe(
    val travelInfo: String,
    var startStrTime:String?,
    var year:Int?=null,
    //是否显示有XXXX年
    var isYear:Boolean=false,
    //是否显示今天
    var isDay:Boolean=false,
    var isDayState: Boolean=false,
    var isShow:Boolean=false,
    val anchorId: String? = null,
    val carriageNo: String? = null,
    val describe: String? = null,
    val destination: String? = null,
    var distanceArrivalTime: Long? = null,
    val endTime: Long? = null,
    val historyDuration: Long? = null,
    val id: String? = null,
    val lateDesc: String? = null,
    val mealFlag: String? = null,
    val memberId: String? = null,
    var minuteDelete: Long? = null,
    val orderId: String? = null,
    val origin: String? = null,
    val seat: String? = null,
    val seatNumber: String? = null,
    val startTime: Long? = null,
    var syncFlag: String? = null,
    val trainNo: String? = null,
    val travelDayInfo: Long? = null,
    val tripDesc: String? = null,
    val tripId: String? = null,
    val waitFlags: String? = null,
    val weekDay: String? = null,
    val wicket: String? = null,
    val passenger: String? = null,
    var tripButtons:ArrayList<ButtonUI>?=null,
):Parcelable

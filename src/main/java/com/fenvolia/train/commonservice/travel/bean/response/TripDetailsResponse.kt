/*
 * Holds the details of one trip: route, times, train, gate, weather, delays, passengers and menu
 * buttons. Every field is nullable and defaults to null, so fields missing from a response stay
 * null rather than failing construction.
 */
package com.fenvolia.train.commonservice.travel.bean.response

import android.os.Parcelable
import com.fenvolia.train.commonres.bean.ButtonUI
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TripDetailsResponse(
    val delayInfos: ArrayList<DelayInfo>? = null,
    val internalTripPassengerRes: ArrayList<InternalTripPassengerRes>? = null,
    val destination: String? = null,
    val endTime: Long? = null,
    val historyDuration: Long? = null,
    val id: Long? = null,
    val lateDesc: String? = null,
    val maxTemp: Long? = null,
    val memberId: Long? = null,
    val minTemp: Long? = null,
    val minuteDelete: Long? = null,
    val orderId: String? = null,
    val origin: String? = null,
    val startTime: Long? = null,
    val trainNo: String? = null,
    val weatherIcon: String? = null,
    val travelDayInfo: Long? = null,
    val tripDesc: String? = null,
    val waitFlags: Long? = null,
    val weather: String? = null,
    val wicket: String? = null,
    val tripWeather: TripWeather? = null,
    val tripId: String? = null,
    var tripMenuRes: ArrayList<ButtonUI>? = null
) : Parcelable

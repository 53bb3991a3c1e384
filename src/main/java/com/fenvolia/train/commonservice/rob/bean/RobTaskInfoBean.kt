/*
 * Gathers one rob task's choices (stations, passengers, dates, trains, seats, phone and pricing)
 * into a single Parcelable object that can be handed between Android components.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.os.Parcelable
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.sunyuan.calendarlibrary.model.CalendarDay
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize builds the parcel code from the primary constructor, so any new field must go there,
 * with a type Parcelize can write; every field defaults to null, so readers must null-check each
 * one.
 */
@Parcelize
data class RobTaskInfoBean(
    var fromStation: String? = null,
    var toStation: String? = null,
    var selectPassengers: ArrayList<TrainPassengerResponse>? = null,
    var selectDates: ArrayList<CalendarDay>? = null,
    var selectTrainItems: ArrayList<TrainItem>? = null,
    var selectSeats: ArrayList<RobSeatBean>? = null,
    var phone: String? = null,
    var successRate:Float? = null,
    var ticketPrice:BigDecimal? = null,
    var scrambleLimitType:Int? = null,
    var acceleratePackageResponse:RobAccelerationPackageResponse? = null,
    var interestsPrice:Boolean? = null,
    var useSize:Int? = null,
):Parcelable

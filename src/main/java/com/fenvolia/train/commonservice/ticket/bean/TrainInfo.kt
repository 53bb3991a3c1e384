/*
 * Holds one train ticket's details and fares as a mutable data class that implements Parcelable,
 * so it can be passed in an Android Bundle or Intent.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the parcel code from the constructor properties, and the defaults on every
 * one of them give a no-argument constructor; the three prices default to null.
 */
@Parcelize
data class TrainInfo(
    // 车票详情
    var chooseSeats: String = "",
    var fromStationName: String = "",
    var fromTime: String = "",
    var hasSeat: Boolean = false,
    var seatType: Int = 0,
    var toStationName: String = "",
    var toTime: String = "",
    var trainDate: String = "",
    var trainNo: String = "",
    var usedMinutes: Long = 0,
    // 车票价格
    var ticketPrice: BigDecimal? = null,
    var childTicketPrice: BigDecimal? = null,
    var studentTicketPrice: BigDecimal? = null
) : Parcelable

/*
 * Holds one train listing for a route (times, stations, prices, seat details and booking flags) as
 * a mutable data class that Android can pass between components as a Parcelable.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the primary-constructor properties; the id getter ignores any assigned
 * value and joins the route, so "A", "G1", "B" gives "A-G1-B", and a null part appears as "null".
 */
@Parcelize
data class TrainItem(
    var canBook: Int = 0,
    var fromDate: String? = null,
    var fromStation: String? = null,
    var fromTime: String? = null,
    var highPrice: String? = null,
    var lowPrice: BigDecimal? = null,
    var studentPrice: BigDecimal? = null,
    var studentLowPrice: BigDecimal? = null,
    var preSaleDateTime: String? = null,
    var openBook: Boolean = false,
    var quickPassFlag: String? = null,
    var seatDetails: ArrayList<SeatDetail> = arrayListOf(),
    var toDate: String? = null,
    var ticketState: Int = 0,
    var toStation: String? = null,
    var toTime: String? = null,
    var trainNo: String? = null,
    //历时
    var usedMinutes: Long = 0,
    var arriveDay: Int = 0,
    var isChecked: Boolean = false,
    var type: Int = 0,
    var typeDesc: String? = null,
    var usedMinutesInfo: String? = null,
    var showInfo: String? = null
) : Parcelable {

    // Always derived from the route and train number; not parcelled
    var id: String? = null
        get() = this.fromStation + "-" + this.trainNo + "-" + this.toStation

}

package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @description ：退改签-车次信息
 */
@Parcelize
data class ChangesAfterTrainNumber(
    var arrivalStation: String? = null,
    var arrivalTime: String? = null,
    var departureStation: String? = null,
    var departureTime: String? = null,
    var historyDuration: Long = 0,
    var orderId: String? = null,//订单号
    var duration: String?,//车程
    var passengerList: ArrayList<Passenger> = ArrayList(),
    var shortTicketNumber: String? = null,
    var ticketCheck: String? = null,
    var trainNumber: String? = null,
) : Parcelable

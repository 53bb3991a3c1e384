/*
 * Holds one train trip's stations, times, order details and passenger list as a Parcelable value
 * that can be written to and read from an Android Parcel.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties; duration is
 * the only one without a default, so every caller must pass it.
 */
@Parcelize
data class ChangesBeforeTrainNumber(
    var arrivalStation:String? = null,
    var arrivalTime:String? = null,
    var departureStation:String? = null,
    var departureTime:String? = null,
    var historyDuration:Long = 0,
    var orderExplain:String? = null,
    var orderId:String? = null,
    var passengerList:ArrayList<Passenger> = arrayListOf(),
    var shortTicketNumber:String? = null,
    var ticketCheck:String? = null,
    var duration:String?,
    var trainNumber:String? = null
):Parcelable

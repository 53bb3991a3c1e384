/*
 * Holds a parcelable ticket-list query with a default route, today's date as YYYY_MM_DD and adult
 * passengers, plus optional sort, filter and change-ticket fields.
 */
package com.fenvolia.train.commonservice.ticket.bean

import android.os.Parcelable
import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketListRequest(
    var fromStation: String = "济南",
    var toStation: String = "上海",
    var ticketDate: String = TimeUtils.getNowString(YYYY_MM_DD),
    var passengerType: Int = PassengerType.ADULTS.type,
    var trainNo:String? = null,
    var priceSortType: Int? = null,
    var startTimeSortType: Int? = null,
    var timeSortType: Int? = null,
    var fromStations: ArrayList<String> = arrayListOf(),
    var fromTimes: ArrayList<Int> = arrayListOf(),
    var haveTicketSeats: ArrayList<String> = arrayListOf(),
    var toStations: ArrayList<String> = arrayListOf(),
    var trainTypes: ArrayList<Int> = arrayListOf(),
    var isChange: Boolean = false,
    var departureTime: String? = null,
    var changeTicketRequestBean: ChangeTicketRequestBean? = null
) : Parcelable {

    /**
     * False for the ADULTS default and for any code other than STUDENT.
     */
    fun isStudent() = passengerType == PassengerType.STUDENT.type
}

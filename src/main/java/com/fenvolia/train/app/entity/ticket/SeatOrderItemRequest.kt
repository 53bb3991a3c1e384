/*
 * Seat order request with passenger counts, seat type, added services, stations, date and train
 * number, each defaulting to zero or empty values.
 */
package com.fenvolia.train.app.entity.ticket

data class SeatOrderItemRequest(
        var adultNum: Int = 0,
        var buyValueAddedServices: ArrayList<String> = ArrayList(),
        var childNum: Int = 0,
        var fromStationName: String = "",
        var seatType: Int = 0,
        var studentNum: Int = 0,
        var toStationName: String = "",
        var trainDate: String = "",
        var trainNo: String = ""
)

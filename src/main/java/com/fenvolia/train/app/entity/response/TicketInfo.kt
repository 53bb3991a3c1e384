/*
 * Holds one train ticket's stations, times, train number and duration. Every field is nullable and
 * defaults to null, so partly filled tickets are allowed.
 */
package com.fenvolia.train.app.entity.response

data class TicketInfo(
    //到达站
    var arrivalStation: String? = null,
    //到达时间
    var arrivalTime: String? = null,
    //出发站
    var departureStation: String? = null,
    //出发时间
    var departureTime: String? = null,

    //用时
    var historyDuration: Long? = null,
    var shortTicketNumber: String? = null,
    var ticketCheck: String? = null,
    //车次
    var trainNumber: String? = null,

    )

/*
 * Nullable, mutable holder of one ticket's stations, times, train and pickup numbers.
 */
package com.fenvolia.train.commonservice.rob.bean

/**
 * Every field defaults to null, so a no-argument instance is possible.
 */
data class RobTicketInfo(
    //到达车站
    var arrivalStation: String? = null,
    //到达时间
    var arrivalTime: String? = null,
    //出发车站
    var departureStation: String? = null,
    //出发时间
    var departureTime: String? = null,
    //历史时长
    var historyDuration: Long? = null,
    //短取票号
    var shortTicketNumber: String? = null,
    //查票记录
    var ticketCheck: String? = null,
    //车次
    var trainNumber: String? = null
)

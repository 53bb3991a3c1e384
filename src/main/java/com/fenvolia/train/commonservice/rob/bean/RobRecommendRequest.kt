/*
 * Groups a ticket date, two stations and selected trains, all nullable.
 */
package com.fenvolia.train.commonservice.rob.bean

data class RobRecommendRequest(
    var ticketDate: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null,
    var selectedTrains: ArrayList<RobRecommendTrain>? = null
)

/*
 * Mutable holder of a train number, from time and two station names.
 */
package com.fenvolia.train.commonservice.rob.bean

data class RobRecommendTrain(
    var trainNo: String? = null,
    var fromTime: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null
)

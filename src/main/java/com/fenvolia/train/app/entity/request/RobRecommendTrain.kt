/*
 * Describes one entry of RobRecommendRequest.selectedTrains by train number, fromTime and
 * stations, each defaulting to null.
 */
package com.fenvolia.train.app.entity.request

data class RobRecommendTrain(
    var trainNo: String? = null,
    var fromTime: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null,
)

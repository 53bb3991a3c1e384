/*
 * Holds a train's code, start and end stations and times as text; only total time and day
 * difference may be null.
 */
package com.fenvolia.train.app.entity.response

data class TrainInfoResponse(
    var trainCode: String = "",
    var startStationName: String = "",
    var startStartTime: String = "",
    var endStationName: String = "",
    var endArriveTime: String = "",
    var trainTotalTime: String? = null,
    var trainDayDifference: String? = null
)

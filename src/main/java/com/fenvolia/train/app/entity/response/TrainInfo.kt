/*
 * Holds a trip's stations, times and duration as text, all defaulting to empty.
 */
package com.fenvolia.train.app.entity.response

data class TrainInfo(
    var arriveStation: String = "",
    var arriveTime: String = "",
    var duration: String = "",
    var startStation: String = "",
    var startTime: String = ""
)

/*
 * Carries one train entry for a station display, with its train codes, its start, current and end
 * stations, its depart and arrive times as Long values, and its platform, waiting room, wicket,
 * exit, delay and status.
 */
package com.fenvolia.train.app.entity.bigscreen

data class Data(
    val currentStationCode: String,
    val currentStationName: String,
    val delay: String,
    val departTime: Long,
    val arriveTime: Long,
    val dispTrainCode: String,
    val endStationCode: String,
    val endStationName: String,
    val exit: String,
    val fullTrainCode: String,
    val platform: String,
    val startStationCode: String,
    val startStationName: String,
    val startTrainCode: String,
    val stationTrainCode: String,
    val status: Int,
    val type: String,
    val updateTime: String,
    val waitingRoom: String,
    val wicket: String
)

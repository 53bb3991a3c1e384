/*
 * Models one entry of TrainInfoTable's data list; its twenty read-only fields drive the generated
 * equals, hashCode and copy.
 */
package com.fenvolia.train.app.entity.bigscreen

/**
 * Arrive and start times come twice, as String and as Long, and no check here ties each pair
 * together.
 */
data class TimeTableData(
    val arriveTime: String,
    val arriveTimestamp: Long,
    val bureauCode: String,
    val dayDifference: Int,
    val distance: Int,
    val oneStationCrossDay: Boolean,
    val startDate: String,
    val startTime: String,
    val startTimestamp: Long,
    val stationName: String,
    val stationNo: String,
    val stationTelecode: String,
    val stationTrainCode: String,
    val stopDate: String,
    val ticketDelay: Int,
    val timeSpan: Int,
    val trainDate: String,
    val trainNo: String,
    val waitingRoom: String,
    val wicket: String
)

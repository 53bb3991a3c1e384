/*
 * Holds one entry of a train list as a data class, so equality, hashing, copy and toString are
 * generated from all constructor properties.
 */
package com.fenvolia.train.app.entity.passepart

/**
 * Only endStationName is mutable and nullable. Prices and times stay String, while
 * trainAverageSpeed and travelDistance are Int.
 */
data class TrainListRes(
    var endStationName: String?,
    val fromStationDepartDateTime: String,
    val arriveTime: String,
    val fromStationName: String,
    val rwPrice: String,
    val rzPrice: String,
    val startStationName: String,
    val toStationArriveDateTime: String,
    val departTime: String,
    val toStationName: String,
    val trainAverageSpeed: Int,
    val trainBureau: String,
    val trainClassName: String,
    val trainCode: String,
    val trainNo: String,
    val trainRevival: String,
    val trainType: String,
    val travelDistance: Int,
    val travelTimeSpan: String,
    val stationName: String,
    val trainStartDistance: String,
    val ywPrice: String,
    val yzPrice: String
)

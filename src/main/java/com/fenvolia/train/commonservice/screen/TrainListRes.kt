/*
 * Holds one train's listing data as a plain value: station names, date and time strings, distance,
 * average speed and several price strings, with data-class equality, copy and toString.
 */
package com.fenvolia.train.commonservice.screen

/**
 * Every field except stationName is nullable and defaults to null, so only stationName must be
 * given; endStationName alone is a var and can be reassigned after construction.
 */
data class TrainListRes(
        var endStationName: String? = null,
        val fromStationDepartDateTime: String? = null,
        val arriveTime: String? = null,
        val fromStationName: String? = null,
        val rwPrice: String? = null,
        val rzPrice: String? = null,
        val startStationName: String? = null,
        val toStationArriveDateTime: String? = null,
        val departTime: String? = null,
        val toStationName: String? = null,
        val trainAverageSpeed: Int? = null,
        val trainBureau: String? = null,
        val trainClassName: String? = null,
        val trainCode: String? = null,
        val trainNo: String? = null,
        val trainRevival: String? = null,
        val trainType: String? = null,
        val travelDistance: Int? = null,
        val travelTimeSpan: String? = null,
        val stationName: String,
        val trainStartDistance: String? = null,
        val ywPrice: String? = null,
        val yzPrice: String? = null
)

/*
 * Immutable set of a station's timing fields, with an integer delay and all other values as
 * strings; as a data class it gets value equality and copy.
 */
package com.fenvolia.train.app.entity.passepart

data class AccurateDelayInfo(
        val stationName: String, val trainDelay: Int, val trainArriveTime: String, val trainCode: String, val trainRevival: String, val trainMinusDistance: String, val trainMinusSpeed: String, val trainStartTime: String, val trainStopTime: String, val day: String,
        val wicket: String, val arriveDate: String, val startDate: String
)

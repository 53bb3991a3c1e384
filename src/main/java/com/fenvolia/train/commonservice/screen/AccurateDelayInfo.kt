/*
 * Holds one train's timing details at a station, and is the row type handed to
 * IScreenService.setList.
 */
package com.fenvolia.train.commonservice.screen

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; times, dates
 * and distances stay unparsed strings.
 */
data class AccurateDelayInfo(
    val stationName: String? = null,
    val trainDelay: Int = 0,
    val trainArriveTime: String? = null,
    val trainCode: String? = null,
    val trainRevival: String? = null,
    val trainMinusDistance: String? = null,
    val trainMinusSpeed: String? = null,
    val trainStartTime: String? = null,
    val trainStopTime: String? = null,
    val day: String? = null,
    val wicket: String? = null,
    val arriveDate: String? = null,
    val startDate: String? = null
)

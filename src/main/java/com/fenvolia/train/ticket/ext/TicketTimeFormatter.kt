/*
 * Splits a departure or arrival timestamp in YYYY_MM_DD_HH_MM form into either its date part
 * (MM_DD) or its clock part (HH_MM). Each of the four functions returns an empty string for null
 * input and otherwise parses once and then reformats.
 */
package com.fenvolia.train.ticket.ext

import com.blankj.utilcode.util.TimeUtils
import com.fenvolia.train.commonres.ext.HH_MM
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD_HH_MM

fun formatDepartureDate(departureTime: String?): String {
    if (departureTime == null) return ""
    val parsedDate = TimeUtils.string2Date(departureTime, YYYY_MM_DD_HH_MM)
    return TimeUtils.date2String(parsedDate, MM_DD)
}

/**
 * Uses the same parse as formatDepartureDate but keeps only HH_MM, so the day is dropped from the
 * result.
 */
fun formatDepartureTime(departureTime: String?): String {
    if (departureTime == null) return ""
    val parsedDate = TimeUtils.string2Date(departureTime, YYYY_MM_DD_HH_MM)
    return TimeUtils.date2String(parsedDate, HH_MM)
}

fun formatArrivalTime(arrivalTime: String?): String {
    if (arrivalTime == null) return ""
    val parsedDate = TimeUtils.string2Date(arrivalTime, YYYY_MM_DD_HH_MM)
    return TimeUtils.date2String(parsedDate, HH_MM)
}

fun formatArrivalDate(arrivalTime: String?): String {
    if (arrivalTime == null) return ""
    val parsedDate = TimeUtils.string2Date(arrivalTime, YYYY_MM_DD_HH_MM)
    return TimeUtils.date2String(parsedDate, MM_DD)
}

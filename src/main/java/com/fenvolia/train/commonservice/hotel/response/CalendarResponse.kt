/*
 * Holds date parts, a festival and a week as nullable strings, plus an integer status, for one
 * calendar entry.
 */
package com.fenvolia.train.commonservice.hotel.response

/**
 * Every field has a default, so a no-argument instance has null strings and status 0.
 */
data class CalendarResponse(
    val festival: String? = null,
    val lDate: String? = null,
    val lDay: String? = null,
    val lMonth: String? = null,
    val lYear: String? = null,
    val sDate: String? = null,
    val sDay: String? = null,
    val sMonth: String? = null,
    val sYear: String? = null,
    val status: Int = 0,
    val week: String? = null
)

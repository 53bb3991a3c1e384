/*
 * Nullable holder for two day-span counts and a title, all defaulting to null.
 */
package com.fenvolia.train.app.entity

data class DateIntervalResponse(
    val numOfAppointmentDaysSpan: Int? = null,
    val numOfPreSaleDaysSpan: Int? = null,
    val title: String? = null,
)

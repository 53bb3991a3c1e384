/*
 * Immutable trip data: train number, start and end times, origin, destination and a Long duration.
 */
package com.fenvolia.train.commonservice.travel.bean

data class AddTripRequest(
    val trainNo: String,
    val startTime: String,
    val endTime: String,
    val origin: String,
    val destination: String,
    val historyDuration: Long
)

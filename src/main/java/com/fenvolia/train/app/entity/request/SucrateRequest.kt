/*
 * Request body carrying dates, from and to stations, passenger count, seat numbers and
 * RateTrainItem entries.
 */
package com.fenvolia.train.app.entity.request

/**
 * Every field defaults to null, so an empty instance is valid and unset fields stay null.
 */
data class SucrateRequest(
    val dates: ArrayList<String>? = null,
    val fromStation: String? = null,
    val numOfPassenger: String? = null,
    val seats: ArrayList<Int>? = null,
    val toStation: String? = null,
    val trainInfos: ArrayList<RateTrainItem>? = null,
)

/*
 * Carries destination search text; osType defaults to "Android" unless a caller overrides it.
 */
package com.fenvolia.train.commonservice.hotel.request

data class HotelSearchDestinationRequest(
    val queryText: String,
    val osType: String = "Android"
)

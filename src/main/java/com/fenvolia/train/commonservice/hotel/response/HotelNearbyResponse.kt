/*
 * Carries an optional recommendation title and page info, both null by default.
 */
package com.fenvolia.train.commonservice.hotel.response

data class HotelNearbyResponse(
    val recommendTitle: String?=null,
    val pageInfo: PageInfo? = null
)

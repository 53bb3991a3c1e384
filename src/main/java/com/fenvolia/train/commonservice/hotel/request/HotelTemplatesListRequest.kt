/*
 * Immutable pair of an optional region code and filter type, both null unless given.
 */
package com.fenvolia.train.commonservice.hotel.request

data class HotelTemplatesListRequest(
    val regionCode: String? = null,
    val filterType: String? = null,
)

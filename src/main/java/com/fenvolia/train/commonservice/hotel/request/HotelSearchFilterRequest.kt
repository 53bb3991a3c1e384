/*
 * Mutable holder of a region code, filter type and coordinates, each nullable and null by default.
 */
package com.fenvolia.train.commonservice.hotel.request

data class HotelSearchFilterRequest(
    var regionCode: String? = null,
    var filterType: String? = null,
    var lat: String? = null,
    var lng: String? = null,
)

package com.fenvolia.train.commonservice.hotel.request

/**
 * 检查指定房型是否可售
 */
data class HotelCheckSellReq(
    val hotelChannel: String? = null,
    val ratePlanId: Int? = null,
    val departureDate: String? = null,
    val hotelId: String? = null,
    val roomTypeId: String? = null,
    val arrivalDate: String? = null
)

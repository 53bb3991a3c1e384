/*
 * Carries one nullable order promotion state string, null unless the server sets it.
 */
package com.fenvolia.train.commonservice.hotel.response

data class HotelOrderPromoteResponse(

    val orderPromoteState: String? = null
)

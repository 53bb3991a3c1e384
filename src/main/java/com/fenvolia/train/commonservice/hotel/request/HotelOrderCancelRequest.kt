/*
 * Identifies by its non-null id the one order to cancel.
 */
package com.fenvolia.train.commonservice.hotel.request

data class HotelOrderCancelRequest(
    val orderId: String
)

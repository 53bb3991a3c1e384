/*
 * Holds the nullable cancel state from a hotel cancellation response.
 */
package com.fenvolia.train.commonservice.hotel.response

data class HotelCancelRes(
    val cancelState: Int? = null,//取消状态
)

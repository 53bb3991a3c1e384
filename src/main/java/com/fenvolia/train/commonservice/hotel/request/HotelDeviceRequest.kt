/*
 * Query for hotel or room facility data: facilityType picks which, and the channel has a default
 * code.
 */
package com.fenvolia.train.commonservice.hotel.request

data class HotelDeviceRequest(
    var facilityType: Int, // 设备数据类型 1=酒店 2=房间
    var hotelId: String? = null,
    var roomId: String? = null,
    var hotelChannel : String? = "YL000001",
)

package com.fenvolia.train.hotel.app.bean

/**
 * @Description 支付类型
 */
data class HotelPayTypeResponse(
    var payName:String = "",
    var payType:String = "",
    var isSelect:Boolean = false
)

package com.fenvolia.train.app.entity.request

/**
 * Only contact and telephone lack defaults; the rest start empty or zero.
 */
data class DeliveryPriceRequest(
    //收货地址
    var address: String = "",
    //地址ID
    var addressId: Long = 0,
    //地区
    var area: String = "",
    //快递代码
    var fedexCode: String = "",
    //失物ID
    var lostId: Long = 0,
    //会员ID
    var memberId: Long = 0,
    //联系人
    var contact: String,
    //联系电话
    var telephone: String

)

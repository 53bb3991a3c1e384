package com.fenvolia.train.app.entity.request

/**
 * 商品下单
 */
data class SpuOrderRequest(
    val consigneeReq: ConsigneeReq? = null, // 联系人
    val merchantReqs: List<MerchantReq>? = null, // 商品信息
    val type: String? = null,
    val deviceId: String? = null,
    val source: Int? = null
)

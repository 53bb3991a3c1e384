package com.fenvolia.train.commonres.bean.good

/**
 *
 * @property consigneeReq ConsigneeReq? 收货人请求体
 * @property merchantReqs List<MerchantReq>? 商户请求列表
 * @property type String? 类型
 * @property deviceId String? 设备id
 * @property source Int? 来源
 * @constructor
 */
data class SpuOrderRequest(
    val consigneeReq: ConsigneeReq? = null,
    val merchantReqs: List<MerchantReq>? = null,
    val type: String? = null,
    val deviceId: String? = null,
    val source: Int? = null
)

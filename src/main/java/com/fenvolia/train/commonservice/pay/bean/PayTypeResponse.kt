package com.fenvolia.train.commonservice.pay.bean

/**
 * @property payName String
 * @property payType String
 * @property isSelect Boolean
 */
data class PayTypeResponse(var payName: String = "", var payType: String = "", var isSelect: Boolean = false)

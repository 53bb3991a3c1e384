package com.fenvolia.train.commonservice.ticket.bean.response

/**
 * 保险信息
 */
data class KindPolicyResponse(
    val companyName: String?,
    val externalPolicyId: String?,
    val insuredName: String?,
    var policyState: Int = 0
)

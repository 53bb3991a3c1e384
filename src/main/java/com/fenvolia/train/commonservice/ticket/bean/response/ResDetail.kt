/*
 * Immutable record of a policy id, insured name, error message and integer flag.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class ResDetail(
    val insurancePolicyId: String? = null,
    val insuredName: String? = null,
    val errorMsg: String? = null,
    val policyFlag: Int = 0
)

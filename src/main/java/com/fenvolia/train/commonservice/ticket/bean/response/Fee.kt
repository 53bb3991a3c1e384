/*
 * Immutable fee record whose amount is text; every property has a default.
 */
package com.fenvolia.train.commonservice.ticket.bean.response

data class Fee(
    val amount: String? = null,
    val name: String? = null,
    val subjoinInfo: String? = null,
    val additionalId:String? = null,
    val type:Int = 0
)

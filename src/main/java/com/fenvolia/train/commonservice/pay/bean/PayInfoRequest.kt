/*
 * Request naming an order by its number; payClientType is 1 unless given.
 */
package com.fenvolia.train.commonservice.pay.bean

data class PayInfoRequest(
    val orderNo: String,
    val payClientType: Int = 1
)

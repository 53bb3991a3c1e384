/*
 * Holds payment parameters, each nullable and defaulting to null, so an instance can be built with
 * any subset of fields.
 */
package com.fenvolia.train.commonservice.pay.bean

data class PayParam(
    val body: String? = null,
    val sign: String? = null,
    val prepayId: String? = null,
    val partnerId: String? = null,
    val appId: String? = null,
    val nonceStr: String? = null,
    val packageValue: String? = null,
    val timeStamp: String? = null,
    val msg: String? = null,
    val paymentResult: Int? = null
)

package com.fenvolia.train.app.entity.request

/**
 * 校验新手机号
 */
data class VerifyNewPhoneReq(
    val telephone: String,
    val smsCode: String,
)

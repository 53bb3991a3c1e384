package com.fenvolia.train.app.entity.request

/**
 * 短信
 */
data class SmsRequest(
    val telephone: String // 手机号
)

package com.fenvolia.train.app.entity.request

/**
 * 修改手机号
 */
class UpdatePhoneReq(
    val memberId: String,
    val telephone: String,
    val smsCode: String,
)

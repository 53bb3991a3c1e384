/*
 * Holds the values of a 12306 login result as one immutable object, with optional fields, so a
 * result with only some values can still be built.
 */
package com.fenvolia.train.commonservice.login12306.bean

/**
 * isSelf defaults to 0 and gender to 1; every other field defaults to null.
 */
data class Login12306Response(
    val railwayId: String? = null, // 12306 账号
    val cardNo: String? = null, // 证件号码
    val isAdult: String? = null, // 是否成年
    val mobileStatus: String? = null, // 手机核验状态
    val isSelf: Int = 0, // 是否本人
    val identityStatus: String? = null, // 身份核验状态
    val cardType: String? = null, // 证件信息类型
    val passengerType: String? = null, // 乘客类型
    val gender: Int = 1, // 性别
    val mobile: String? = null, // 手机号
    val identityInfo: String? = null,
    val passengerCheckInfo: String? = null,
    val loginType: String? = null,
    val errorMsg: String? = null, // 异常信息
    val smsTarget: String? = null, // 短信目标号码
    val smsContent: String? = null // 短信内容
)

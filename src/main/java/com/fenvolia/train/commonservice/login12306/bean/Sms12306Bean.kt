/*
 * Groups identity and phone values, fixed at construction, with a check code and new password that
 * can be set later.
 */
package com.fenvolia.train.commonservice.login12306.bean

class Sms12306Bean (
    val idNo : String? = null,
    val idTypeCode : String? = null,
    val telephone : String? = null,

    var checkCode : String? = null,//验证码
    var passwordNew : String?= null,
)

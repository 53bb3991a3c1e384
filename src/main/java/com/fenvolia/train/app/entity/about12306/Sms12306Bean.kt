/*
 * SMS request fields, all nullable; only checkCode and passwordNew can be reassigned.
 */
package com.fenvolia.train.app.entity.about12306

class Sms12306Bean (
    val idNo: String? = null, // 身份证
    val idTypeCode: String? = null,
    val telephone: String? = null,
    var checkCode: String? = null,
    var passwordNew: String? = null
)

package com.fenvolia.train.commonservice.user.request

/**
 *  滑动接口Bean
 */
data class LoginSlidePassRequest(
    var rid: String? = null,
    var deviceId: String? = null
)

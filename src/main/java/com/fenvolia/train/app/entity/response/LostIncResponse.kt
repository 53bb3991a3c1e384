package com.fenvolia.train.app.entity.response

/**
 * @description: 失物认领信息录入响应
 *
 */
data class LostIncResponse(
    /** 失物ID */
    var lostId: String = "0"
)

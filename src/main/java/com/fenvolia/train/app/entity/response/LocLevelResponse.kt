package com.fenvolia.train.app.entity.response

/**
 * @description: (揽件/寄件地址)省市区响应
 *
 */
data class LocLevelResponse(
    /** id */
    var locId: String = "",
    /** 位置名 */
    var locName: String = ""
)

package com.fenvolia.train.app.entity.response

/**
 * @description: (揽件/寄件地址)省市区列表响应
 *
 */
data class LocLevelChildResponse(
    /** id */
    var locId: String = "",
    /** 位置名 */
    var locName: String = ""
)

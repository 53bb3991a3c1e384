package com.fenvolia.train.good.app.bean

// 退单参数
data class RefundInfo(
    val reason: String,
    val type: Int,//退单类型
    val illustrate: String? = null,
    val returnImages: List<String>? = null,
)

package com.fenvolia.train.app.entity.response

/**
 * The goods item an after-sale request is about.
 */
data class GoodsInfo(
    val count: Int = 0,
    val skuAttribute: String = "",
    val skuImageUrl: String = "",
    val skuName: String = "",
    val spuName: String = "",
    val skuId: String = "",
    val spuId: String = "",
    val orderId: Long = 0
)

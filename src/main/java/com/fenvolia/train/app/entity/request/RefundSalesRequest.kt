/*
 * Pairs a GoodsInfo with a RefundInfo, and neither of them may be null.
 */
package com.fenvolia.train.app.entity.request

data class RefundSalesRequest(
    val goodsInfo: GoodsInfo,
    val refundInfo: RefundInfo
)

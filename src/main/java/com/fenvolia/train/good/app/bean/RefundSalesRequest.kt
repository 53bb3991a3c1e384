/*
 * Bundles a GoodsInfo and a RefundInfo into one immutable request; both are required.
 */
package com.fenvolia.train.good.app.bean

data class RefundSalesRequest(
    val goodsInfo: GoodsInfo,
    val refundInfo: RefundInfo
)

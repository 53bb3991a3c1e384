/*
 * Holds one ordered goods line's count, SKU and SPU fields and order id; every field may be null.
 */
package com.fenvolia.train.good.app.bean

data class GoodsInfo(
  val count: Int? = null,
  val skuAttribute: String? = null,
  val skuImageUrl: String? = null,
  val skuName: String? = null,
  val spuName: String? = null,
  val skuId: String? = null,
  val spuId: String? = null,
  val orderId: Long? = null,
)

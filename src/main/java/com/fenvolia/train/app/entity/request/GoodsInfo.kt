/*
 * Pairs a SKU id with the id of its order as read-only values.
 */
package com.fenvolia.train.app.entity.request

data class GoodsInfo(val skuId: Long, val orderId: Long/*订单ID*/)

/*
 * Order and SKU ids to check; both are nullable and default to null.
 */
package com.fenvolia.train.commonservice.good.bean

data class CheckGoodRequest(
    val orderId: Long?= null,
    val skuId: Long? = null
)

package com.fenvolia.train.commonres.bean.good

/**
 *
 * @property spuCode Long? 商品编号
 * @property skuId Long? skuId
 * @property number Long? 数量
 * @property bargainSpuId String? 砍价活动id
 * @property flashsaleSpuId String? 限时抢购活动id
 * @constructor
 */
data class Sku(
    val spuCode: Long? = null,
    val skuId: Long? = null,
    val number: Long? = null,
    val bargainSpuId: String? = null,
    val flashsaleSpuId: String? = null
)

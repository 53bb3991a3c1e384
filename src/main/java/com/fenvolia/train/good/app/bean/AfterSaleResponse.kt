/*
 * Models one after-sale return as delivered by the detail and list calls.
 */
package com.fenvolia.train.good.app.bean

import java.math.BigDecimal

/**
 * Every field is nullable, so any key may be missing or null; amount alone defaults to zero rather
 * than null, and remainTime is the only var, changeable after parsing.
 */
data class AfterSaleResponse(
    val amount: BigDecimal? = BigDecimal.ZERO,
    val approvalStatus: Int? = null,
    val buttons: List<Int>? = null,
    val goodsInfo: GoodsInfo? = null,
    val id: String? = null,
    var remainTime: String? = null,
    val returnCode: Long? = null,
    val type: Int? = null,
    val approvalImages: List<String?>? = null,
    val approvalReason: String? = null,
    val applyTime: String? = null,
    val expressInfoRes: ExpressUserInfo? = null,
    val operateTime: String? = null,
    val label: Int? = null,
    val updateTime: String? = null,
    val reason: String? = null,
    val approvalStatusDesc: String? = null,
    val approvalStatusName: String? = null,
    val supplementDesc: String? = null,
    val returnDesc: String? = null,
)

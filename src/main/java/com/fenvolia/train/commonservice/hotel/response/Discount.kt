package com.fenvolia.train.commonservice.hotel.response

/**
 * 折扣
 */
data class Discount(
    /** 折扣类型 */
    val discountType: Int = 0,
    /** 折扣标题 */
    val discountTitle: String? = null,
    /** 折扣图标 */
    val discountIcon: String? = null,
    /** 颜色 */
    val contentColor: String? = null,
    /** 折扣金额 */
    val discountAmount: String? = null,
    /** 折扣描述 */
    val discountDescription: String? = null,
    /** 折扣内容 */
    val discountContent: String? = null
)

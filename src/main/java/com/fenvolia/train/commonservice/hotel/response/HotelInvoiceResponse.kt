package com.fenvolia.train.commonservice.hotel.response

/**
 * Unlike HotelInvoiceRes, invoiceType and titleType are Int here and default to 0 when not passed.
 */
data class HotelInvoiceResponse(
    /**
     * 邮箱
     */
    val email: String? = null,
    /**
     * 发票内容~固定
     */
    val invoiceContent: String? = null,
    /**
     * 发票类型：1⃣️ 电子发票 2. 行程单
     */
    val invoiceType: Int = 0,
    /**
     * 报销凭证： [N-不提供，Y-提供]
     */
    val itin: String? = null,
    /**
     * 手机号
     */
    val moblile: String? = null,
    /**
     * 报销备注
     */
    val noteType: String? = null,
    /**
     * 抬头类型
     */
    val titleType: Int = 0,
    /**
     * 单位名称
     */
    val unitName: String? = null)

package com.fenvolia.train.commonservice.card

/**
 * 二维码列表数据请求
 */
data class QrCodeInfoRequest(
    /**行李图片*/
    val baggageImg: ArrayList<String>? = null,
    /**行李名称*/
    val baggageName: String? = null,
    val id: String? = null,
    /**标签编号*/
    val qrCodeNo: String? = null,
    /**扫码类型*/
    val status: Int? = null,
    /**用户名*/
    val userName: String? = null
)

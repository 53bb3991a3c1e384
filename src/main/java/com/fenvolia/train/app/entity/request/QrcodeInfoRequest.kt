package com.fenvolia.train.app.entity.request

/**
 * Every field is nullable with a null default, so a request can be built with any subset of fields
 * set.
 */
data class QrcodeInfoRequest(
    val baggageImg: ArrayList<String>? = null, //行李贴图片
    val baggageName: String? = null, //遗失物品名称
    val id: Long? = null, //记录ID
    val qrCodeNo: String? = null, //行李贴编号
    val status: Int? = null, //状态
    val userName: String? = null, //失主姓名
)

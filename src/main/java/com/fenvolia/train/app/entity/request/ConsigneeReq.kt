/*
 * Recipient details for shipping; all four fields are nullable and default to null.
 */
package com.fenvolia.train.app.entity.request

data class ConsigneeReq(
    //收货地址
    val consigneeAddress: String? = null,

    //收货地区
    val consigneeArea: String? = null,

    //收货联系人
    val consigneeName: String? = null,

    //收货联系方式
    val consigneePhone: String? = null,
)

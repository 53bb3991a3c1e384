package com.fenvolia.train.commonres.bean.good

/**
 *
 * @property consigneeAddress String? 收货人住址
 * @property consigneeArea String? 收货人区域
 * @property consigneeName String? 收货人姓名
 * @property deliverMode Int? 送货方式
 * @property consigneePhone String? 收货人电话
 * @constructor
 */
data class ConsigneeReq(
    val consigneeAddress: String? = null,
    val consigneeArea: String? = null,
    val consigneeName: String? = null,
    val deliverMode: Int? = null,
    val consigneePhone: String? = null)

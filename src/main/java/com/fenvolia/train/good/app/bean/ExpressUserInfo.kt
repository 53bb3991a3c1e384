/*
 * Holds a consignee's address, city, city code, name and phone, each nullable and null by default.
 */
package com.fenvolia.train.good.app.bean

data class ExpressUserInfo(
    val consigneeAddress: String? = null,
    val consigneeCity: String? = null,
    val consigneeCityCode: String? = null,
    val consigneeName: String? = null,
    val consigneePhone: String? = null
)

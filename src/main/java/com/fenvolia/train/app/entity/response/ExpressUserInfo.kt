/*
 * Immutable consignee contact and address details; every property is required, with no defaults.
 */
package com.fenvolia.train.app.entity.response

data class ExpressUserInfo(
    val consigneeAddress: String,
    val consigneeCity: String,
    val consigneeCityCode: String,
    val consigneeName: String,
    val consigneePhone: String,
)

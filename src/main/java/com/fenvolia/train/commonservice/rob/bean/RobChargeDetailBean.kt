/*
 * One charge-detail row: four mutable strings, all null by default.
 */
package com.fenvolia.train.commonservice.rob.bean

data class RobChargeDetailBean(
    var label: String? = null,
    var type: String? = null,
    var price: String? = null,
    var amount: String? = null
)

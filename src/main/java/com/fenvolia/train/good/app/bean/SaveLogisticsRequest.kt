/*
 * Immutable request holding a logistics name, a logistics number and a Long returnCode, all
 * required.
 */
package com.fenvolia.train.good.app.bean

data class SaveLogisticsRequest(
    val logisticsName: String,
    val logisticsNo: String,
    val returnCode: Long
)

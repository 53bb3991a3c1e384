/*
 * Carries a logistics name, a logistics number and a Long return code, all three required and
 * non-null.
 */
package com.fenvolia.train.app.entity.request

data class SaveLogisticsRequest(
    val logisticsName: String,
    val logisticsNo: String,
    val returnCode: Long
)

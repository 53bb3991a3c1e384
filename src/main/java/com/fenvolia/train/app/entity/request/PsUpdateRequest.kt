/*
 * Holds the same nine passenger fields as PsAddRequest plus oldCardNo and oldName, which sit
 * beside the new passengerName and passengerPassportNum. Every field defaults to null.
 */
package com.fenvolia.train.app.entity.request

data class PsUpdateRequest(
    val oldCardNo: String? = null,
    val oldName: String? = null,
    val passengerBirthday: String? = null,
    val passengerCountry: String? = null,
    val passengerName: String? = null,
    val passengerPassportNum: String? = null,
    val passengerPassportType: Int? = null,
    val passengerPassportValidity: String? = null,
    val passengerPhone: String? = null,
    val passengerSex: Int? = null,
    val passengerType: Int? = null
)

/*
 * Holds read-only passenger details alongside oldName and oldCardNo, with every field nullable.
 */
package com.fenvolia.train.commonservice.passenger.bean

/**
 * Unlike PassengerRequest, every property is a val defaulting to null, so any value left unset
 * arrives as null.
 */
data class PsAddorUpdateRequest(
    val oldCardNo: String?=null,
    val oldName: String?=null,
    val passengerBirthday: String?=null,
    val passengerCountry: String?=null,
    val passengerName: String?=null,
    val passengerPassportNum: String?=null,
    val passengerPassportType: Int?=null,
    val passengerPassportValidity: String?=null,
    val passengerPhone: String?=null,
    val passengerSex: Int?=null,
    val passengerType: Int?=null
)

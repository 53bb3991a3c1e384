/*
 * Holds one passenger's details in mutable, nullable fields, so a caller can set or clear each
 * field after the object is built.
 */
package com.fenvolia.train.commonservice.passenger.bean

/**
 * Every field defaults to null except passport type 1, sex -1 and passenger type 1, which matches
 * ADULT's value in PassengerTypeEnum; because these are Int?, null can still be assigned
 * explicitly.
 */
data class PassengerRequest(
    var memberId: String?=null,
    var passengerBirthday: String? =null,
    var passengerCheckMobileState: String? =null,
    var passengerCountry: String? =null,
    var passengerEmail: String? =null,
    var passengerId: String? =null,
    var passengerName: String? =null,
    var passengerPassportNum: String? =null,
    var passengerPassportType: Int? = 1,
    var passengerPassportValidity: String? =null,
    var passengerPhone: String? =null,
    var passengerSex: Int? = -1,
    var passengerType: Int? = 1
)

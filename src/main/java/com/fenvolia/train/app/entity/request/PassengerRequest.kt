/*
 * Mutable passenger profile fields: text fields default to null, while passport type, sex and
 * passenger type have non-null Int defaults.
 */
package com.fenvolia.train.app.entity.request

data class PassengerRequest (
    var memberId: String? = null,
    var passengerBirthday: String? = null,
    var passengerCheckMobileState: String? = null,
    var passengerCountry: String? = null,
    var passengerEmail: String? = null,
    var passengerId: String? = null,
    var passengerName: String? = null,
    var passengerPassportNum: String? = null,
    var passengerPassportType: Int = 1,
    var passengerPassportValidity: String? = null,
    var passengerPhone: String? = null,
    var passengerSex: Int = -1,
    var passengerType: Int = 1
)

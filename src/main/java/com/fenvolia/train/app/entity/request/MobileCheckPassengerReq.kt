/*
 * Passenger identity, passport and contact fields as nullable values; any argument left out stays
 * null.
 */
package com.fenvolia.train.app.entity.request

data class MobileCheckPassengerReq(
    val passengerId: String? = null,
    val passengerName: String? = null,
    val passengerPassportNum: String? = null,
    val passengerPassportType: Int? = null,
    val passengerPhone: String? = null,
    val passengerSex: Int? = null,
    val passengerType: Int? = null
)

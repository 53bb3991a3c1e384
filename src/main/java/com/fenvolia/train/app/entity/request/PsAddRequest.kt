/*
 * Holds the fields of a passenger to add. Every field is nullable and defaults to null, so a
 * caller sets only the ones it has.
 */
package com.fenvolia.train.app.entity.request

data class PsAddRequest(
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

package com.fenvolia.train.app.entity.request

/**
 * All four fields are required; passportType is an Int code.
 */
data class CheckPhone(
    val mobileNo: String,
    val passengerName: String,
    val passportNo: String,
    val passportType: Int
)

package com.fenvolia.train.commonservice.pay.bean

/**
 * The phone number an SMS code is sent to, as a request body.
 */
data class SendCodeRequest(
    val telephone: String
)

/*
 * Wraps one required, non-null telephone string for an SMS request.
 */
package com.fenvolia.train.commonservice.user.request

data class SmsRequest(
    val telephone: String
)

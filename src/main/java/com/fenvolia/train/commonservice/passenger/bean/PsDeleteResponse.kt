/*
 * Carries a numeric code and a message, both null when absent.
 */
package com.fenvolia.train.commonservice.passenger.bean

data class PsDeleteResponse(
        val code : Int? = null,
        val msg : String? = null
)

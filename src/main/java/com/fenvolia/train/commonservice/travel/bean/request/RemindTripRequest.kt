/*
 * Holds an optional remind value and trip id, both null by default.
 */
package com.fenvolia.train.commonservice.travel.bean.request

data class RemindTripRequest(
        val remind: String? = null,
        val tripId: String? = null
)

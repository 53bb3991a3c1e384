/*
 * Pairs a remind value with a trip id, both nullable and null by default.
 */
package com.fenvolia.train.app.entity.request

data class RemindTripRequest(val remind: Int? = null, val tripId: String? = null)

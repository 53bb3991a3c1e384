/*
 * Immutable request holding one activity identifier string, compared by value.
 */
package com.fenvolia.train.commonservice.hotel.request

data class ActivityRequest(val activityId: String)

/*
 * Immutable reply carrying a polling flag and the text to show.
 */
package com.fenvolia.train.app.entity.ticket

data class SeatShowResponse(val goPolling: Boolean, val showInfo: String)

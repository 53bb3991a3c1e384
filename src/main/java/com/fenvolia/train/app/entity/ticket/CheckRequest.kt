/*
 * Holds one optional date string, fromDate, which stays null unless set.
 */
package com.fenvolia.train.app.entity.ticket

data class CheckRequest (
        var fromDate: String? = null
)

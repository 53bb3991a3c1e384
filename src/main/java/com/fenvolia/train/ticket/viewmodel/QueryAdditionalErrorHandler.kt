/*
 * Turns any request failure into a null callback, so callers can tell a failure apart from a
 * result with no entries.
 */
package com.fenvolia.train.ticket.viewmodel

import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalResponse

internal class QueryAdditionalErrorHandler(private val action: (ArrayList<AdditionalResponse>?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        action.invoke(null)
    }
}

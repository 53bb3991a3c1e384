package com.fenvolia.train.ticket.viewmodel

/**
 * Given to tryAwait, so a failure yields null rather than throwing.
 */
internal object CityCodeErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored; the caller falls back to a default city
    }

}

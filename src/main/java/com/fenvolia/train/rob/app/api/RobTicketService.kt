/*
 * Builds RobTicketApi once, on the first access under a lock, and returns that same instance on
 * every later read.
 */
package com.fenvolia.train.rob.app.api

import com.fenvolia.train.commonres.network.NetworkApi

private val robTicketServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(RobTicketApi::class.java, "https://api.train-app.example/")
}

val robTicketService: RobTicketApi
    get() = robTicketServiceLazy.value

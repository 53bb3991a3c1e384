/*
 * Exposes one shared TicketOrderApi, which NetworkApi builds on first access under a lock.
 */
package com.fenvolia.train.ticket_order.app.api

import com.fenvolia.train.commonres.network.NetworkApi
import kotlin.LazyThreadSafetyMode

val ticketOrderService: TicketOrderApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(TicketOrderApi::class.java, "https://api.ticket.example/")
}

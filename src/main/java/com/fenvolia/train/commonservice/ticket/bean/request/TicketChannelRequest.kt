/*
 * Request pairing a ticket price held as a String with an Int seat type.
 */
package com.fenvolia.train.commonservice.ticket.bean.request

data class TicketChannelRequest(
    val ticketPrice: String,
    val seatType: Int
)

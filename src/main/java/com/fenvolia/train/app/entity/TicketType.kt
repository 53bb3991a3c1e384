/*
 * Ticket order kinds that pair a display label with codes 0, 1, 3 and 4.
 */
package com.fenvolia.train.app.entity

enum class TicketType(var typeName: String, var value: Int) {
    GRAB("抢票", 0),
    BUY("代购", 1),
    VIP_GRAB("VIP抢票", 3),
    ALTERNATE("候补", 4),
}

package com.fenvolia.train.app.callback

import com.fenvolia.train.app.entity.request.TicketListRequest

/**
 * What the ticket list's filter sheet hands back: the list request with the filters chosen.
 */
interface FilterCallback {
    fun onFilter(ticketListRequest: TicketListRequest)

    /** the sheet's name for onFilter */
    fun run(ticketListRequest: TicketListRequest) = onFilter(ticketListRequest)
}

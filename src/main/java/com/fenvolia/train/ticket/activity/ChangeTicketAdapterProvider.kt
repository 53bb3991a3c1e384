/*
 * Builds a change-ticket adapter that starts with an empty list and shares the activity's view
 * model.
 */
package com.fenvolia.train.ticket.activity

import com.fenvolia.train.ticket.adapter.ChangeTicketAdapter

class ChangeTicketAdapterProvider(private val activity: TicketOrderDetailActivity):
    () -> ChangeTicketAdapter {
    override fun invoke(): ChangeTicketAdapter {
        return ChangeTicketAdapter(arrayListOf(), activity.mViewModel)
    }

}

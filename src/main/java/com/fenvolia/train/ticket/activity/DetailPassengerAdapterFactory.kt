/*
 * Supplies a new, empty passenger adapter bound to the activity's view model, with the adapter's
 * third argument set to false.
 */
package com.fenvolia.train.ticket.activity

import com.fenvolia.train.ticket.adapter.DetailPassengerAdapter

class DetailPassengerAdapterFactory(private val activity: TicketOrderDetailActivity) : (() -> DetailPassengerAdapter) {
    override fun invoke(): DetailPassengerAdapter {
        return DetailPassengerAdapter(arrayListOf(), activity.mViewModel, false)
    }
}

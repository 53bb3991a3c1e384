/*
 * Supplies a new, empty order list adapter that is given the view model's orderDetailItems().
 */
package com.fenvolia.train.ticket.activity

import com.fenvolia.train.ticket.adapter.OrderListAdapter

class OrderListAdapterFactory(private val activity: TicketOrderDetailActivity) : (() -> OrderListAdapter) {
    override fun invoke(): OrderListAdapter {
        return OrderListAdapter(arrayListOf(), activity.mViewModel.orderDetailItems())
    }
}

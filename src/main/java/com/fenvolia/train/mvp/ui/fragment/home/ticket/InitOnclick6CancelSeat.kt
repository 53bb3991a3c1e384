/*
 * Confirm action of the status-ONE dialog. It sends the order id and channel order id to the
 * presenter's cancelChangeSeating, with no change apply id.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import com.fenvolia.train.app.entity.request.CancelSeatRequest

class InitOnclick6CancelSeat(private val click: InitOnclick6) : Function0<Unit> {
	override fun invoke() {
        TicketOrderDetailFragment.getPresenter(click.fragment)?.cancelChangeSeating(CancelSeatRequest(TicketOrderDetailFragment.getOrderDetail(click.fragment)?.orderId ?: "", TicketOrderDetailFragment.getOrderDetail(click.fragment)?.channelOrderId))
	}
}

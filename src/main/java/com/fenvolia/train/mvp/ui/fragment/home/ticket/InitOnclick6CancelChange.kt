/*
 * Confirm action of the status-EIGHT dialog. It calls the presenter's cancelSeat with the order
 * id, channel order id and channel change apply id.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import com.fenvolia.train.app.entity.request.CancelSeatRequest

class InitOnclick6CancelChange(private val click: InitOnclick6) : Function0<Unit> {
	override fun invoke() {
        // Without order detail, the order id becomes empty and both channel ids are null.
        TicketOrderDetailFragment.getPresenter(click.fragment)?.cancelSeat(CancelSeatRequest(TicketOrderDetailFragment.getOrderDetail(click.fragment)?.orderId ?: "", TicketOrderDetailFragment.getOrderDetail(click.fragment)?.channelOrderId, TicketOrderDetailFragment.getOrderDetail(click.fragment)?.channelChangesApplyId))
	}
}

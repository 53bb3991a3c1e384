/*
 * Confirm action that asks the presenter to cancel the order by id. It sends the detail's change
 * apply id, or an empty string.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

class ShowCancelDialogLet1(private val orderId: String, private val fragment: TicketOrderDetailFragment, private val message: String) : Function0<Unit> {
	override fun invoke() {
      TicketOrderDetailFragment.getPresenter(fragment)?.cancelTicketOrder(orderId = orderId, cancelApplyId = TicketOrderDetailFragment.getOrderDetail(fragment)?.channelChangesApplyId ?: "")
	}
}

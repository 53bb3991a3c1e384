/*
 * Resubmits the stored refund in a coroutine on the fragment, flagged to ignore maintenance time.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import kotlinx.coroutines.launch

class RefundTicketFail1(private val fragment: TicketOrderDetailFragment) : Function0<Unit> {
	override fun invoke() {
      fragment.launch {
        fragment.refundOrder?.ignoreMaintenanceTime = true
        TicketOrderDetailFragment.getPresenter(fragment)?.refundTicketOrder(fragment.refundOrder)
      }

	}
}

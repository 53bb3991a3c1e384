/*
 * Click handler that opens the refund detail screen for the passenger's refund application.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.widget.TextView
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.mvp.ui.fragment.RefundDetailFragment

class DetailPassengerAdapterConvert3(private val adapter: TicketOrderDetailFragment.DetailPassengerAdapter, private val item: Passenger) : Function1<TextView, Unit> {
	override fun invoke(it: TextView) {
        // A passenger without a refundApplyId is skipped, so the click does nothing.
        item.refundApplyId?.let { it ->
          adapter.fragment.start(RefundDetailFragment.factory.newInstance(it))
        }

	}
}

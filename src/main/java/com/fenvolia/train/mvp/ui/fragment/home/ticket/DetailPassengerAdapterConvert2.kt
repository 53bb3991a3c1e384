/*
 * Click handler that passes its bound passenger to the adapter's refund submission. The clicked
 * view itself is not used.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.widget.TextView
import com.fenvolia.train.app.entity.response.Passenger

class DetailPassengerAdapterConvert2(private val adapter: TicketOrderDetailFragment.DetailPassengerAdapter, private val item: Passenger) : Function1<TextView, Unit> {
	override fun invoke(it: TextView) {
		TicketOrderDetailFragment.DetailPassengerAdapter.submitRefundFor(adapter, item)
	}
}

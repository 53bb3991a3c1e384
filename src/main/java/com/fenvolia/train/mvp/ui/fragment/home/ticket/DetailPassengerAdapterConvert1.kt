/*
 * Click handler for a passenger row that asks the presenter to check whether the ticket can be
 * changed. It sends the pre-change train's departure time, the adapter's change-mode flag, the
 * passenger and the pre-change passenger list.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

import android.widget.TextView
import com.blankj.utilcode.util.j0
import com.fenvolia.train.app.entity.response.Passenger
import com.fenvolia.train.app.entity.ticket.CheckRequest
import com.fenvolia.train.app.utils.DateFormats

class DetailPassengerAdapterConvert1(private val adapter: TicketOrderDetailFragment.DetailPassengerAdapter, private val item: Passenger) : Function1<TextView, Unit> {
	override fun invoke(it: TextView) {
      // Nothing is requested if the order detail, the pre-change train or its departure time is
      // null. The time is passed through j0.x with the app's date-time format and then turned into
      // a string. A missing passenger list becomes an empty list.
      TicketOrderDetailFragment.getOrderDetail(adapter.fragment)?.changesBeforeTrainNumber?.departureTime?.let {
        TicketOrderDetailFragment.getPresenter(adapter.fragment)?.checkTicketChange(CheckRequest(j0.x(it, DateFormats.instance.dateTimeFormat()).toString()), TicketOrderDetailFragment.DetailPassengerAdapter.isChangeMode(adapter), item, TicketOrderDetailFragment.getOrderDetail(adapter.fragment)?.changesBeforeTrainNumber?.passengerList ?: arrayListOf())
      }
	}
}

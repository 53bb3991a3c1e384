/*
 * Inflates the passenger footer layout, taking layout params from footerContainer but not
 * attaching it, so the caller must add the returned view itself.
 */
package com.fenvolia.train.ticket.activity

import android.view.View
import com.fenvolia.train.ticket.R

class PassengerFooterFactory(private val activity: TicketOrderDetailActivity) : (() -> View) {
    override fun invoke(): View {
        return activity.layoutInflater.inflate(
            R.layout.ticket_footer_passenger_item,
            activity.mDatabind.includeContent.passengerInclude.footerContainer,
            false
        )
    }
}

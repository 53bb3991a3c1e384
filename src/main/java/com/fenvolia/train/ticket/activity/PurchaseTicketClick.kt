/*
 * Button handler that passes the ticket_gmfc label and the fromPurchase ticket-list navigation to
 * the view model's F0.
 */
package com.fenvolia.train.ticket.activity

import android.widget.Button
import com.fenvolia.train.ticket.R

class PurchaseTicketClick(
    private val activity: TicketOrderDetailActivity
) : (Button) -> Unit {

    override fun invoke(button: Button) {
        val btnText = activity.getString(R.string.ticket_gmfc)
        activity.mViewModel.F0(btnText, TrainTicketListAfterPurchaseNavigation)
    }
}

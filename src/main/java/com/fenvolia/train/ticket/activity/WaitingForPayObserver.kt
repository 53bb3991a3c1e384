/*
 * Writes the payment hint text and total price into the to-pay include's labels, in that order.
 */
package com.fenvolia.train.ticket.activity

import com.fenvolia.train.commonres.ext.text

class WaitingForPayObserver(private val activity: TicketOrderDetailActivity):
    (String, String) -> Unit {
    override fun invoke(textStr: String, totalPrice: String) {
        activity.mDatabind.vsbToPay.tvPayHint.text(textStr)
        activity.mDatabind.vsbToPay.tvTotalPrice.text(totalPrice)
    }
}

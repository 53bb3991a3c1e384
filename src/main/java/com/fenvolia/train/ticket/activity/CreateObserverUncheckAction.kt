/*
 * Callback that clears the charge-details checkbox in the activity's pay view.
 */
package com.fenvolia.train.ticket.activity

class CreateObserverUncheckAction(private val activity: TicketOrderDetailActivity) : (() -> Unit) {
    override fun invoke() {
        activity.mDatabind.vsbToPay.chargeDetailsCheck.isChecked = false
    }
}

/*
 * Callback that unchecks the pay view's charge-details checkbox; its body is the same as
 * CreateObserverUncheckAction.
 */
package com.fenvolia.train.ticket.activity

class CreateObserverUncheckAltAction(private val activity: TicketOrderDetailActivity) : (() -> Unit) {
    override fun invoke() {
        activity.mDatabind.vsbToPay.chargeDetailsCheck.isChecked = false
    }
}

/*
 * Pay button handler: confirmPay is given ProxyClickPayAction, which chains into pay platform
 * selection.
 */
package com.fenvolia.train.ticket.activity

import android.widget.Button

class ProxyClickPayButtonAction(private val activity: TicketOrderDetailActivity) : ((Button) -> Unit) {
    override fun invoke(it: Button) {
        activity.mViewModel.confirmPay(ProxyClickPayAction(activity))
    }
}

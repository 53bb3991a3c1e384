/*
 * Asks the view model to choose a pay platform and passes a callback that opens the pay platform
 * screen with the result.
 */
package com.fenvolia.train.ticket.activity

class ProxyClickPayAction(private val activity: TicketOrderDetailActivity) : (() -> Unit) {
    override fun invoke() {
        activity.mViewModel.selectPayPlatform(ProxyClickPayPlatformAction(activity))
    }
}

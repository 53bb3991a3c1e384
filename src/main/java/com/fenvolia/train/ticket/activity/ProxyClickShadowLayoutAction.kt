/*
 * Forwards a ShadowLayout click to the view model's clickRefund.
 */
package com.fenvolia.train.ticket.activity

import com.lihang.ShadowLayout

class ProxyClickShadowLayoutAction(private val activity: TicketOrderDetailActivity) : ((ShadowLayout) -> Unit) {
    override fun invoke(it: ShadowLayout) {
        activity.mViewModel.clickRefund()
    }
}

/*
 * Opens the pay platform screen, wrapping the platform string it receives in a PayPlatformBundle
 * under the key bundle_pay_platform.
 */
package com.fenvolia.train.ticket.activity

import androidx.core.os.bundleOf
import com.fenvolia.train.commonres.bean.PayPlatformBundle
import com.fenvolia.train.commonres.ext.navigation

class ProxyClickPayPlatformAction(private val activity: TicketOrderDetailActivity) : ((String) -> Unit) {
    override fun invoke(it: String) {
        "/pay/PayPlatformActivity".navigation(
            activity,
            bundleOf(
                "bundle_pay_platform" to PayPlatformBundle(it)
            )
        )
    }
}

/*
 * Button handler on the order detail screen. When isWxInstall reports true for the given app id,
 * it calls the view model's Q0. Otherwise it shows the ticket_nhwazwx message.
 */
package com.fenvolia.train.ticket.activity

import android.widget.Button
import com.fenvolia.train.commonres.ext.isWxInstall
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.ticket.R

class WxInstallClick(
    private val activity: TicketOrderDetailActivity
) : (Button) -> Unit {

    override fun invoke(button: Button) {
        val isWxInstall = isWxInstall("YOUR_WECHAT_APP_ID")
        if (isWxInstall) {
            activity.mViewModel.Q0()
        } else {
            showMessage(activity.getString(R.string.ticket_nhwazwx))
        }
    }
}

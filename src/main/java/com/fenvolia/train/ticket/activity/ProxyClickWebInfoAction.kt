/*
 * When the image is tapped, fills the public_url format string with 3 and opens it as a protocol
 * web page titled the_ticket_info.
 */
package com.fenvolia.train.ticket.activity

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R

class ProxyClickWebInfoAction(private val activity: TicketOrderDetailActivity) : ((ImageView) -> Unit) {
    override fun invoke(it: ImageView) {
        activity.startWebProcotolActivity(
            String.format(StringUtils.getString(R.string.public_url), 3), activity.getString(R.string.the_ticket_info)
        )
    }
}

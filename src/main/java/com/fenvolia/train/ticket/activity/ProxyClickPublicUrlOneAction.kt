/*
 * Fills the public_url format string with 1 and opens it as a protocol web page titled
 * the_ticket_info. The Two and WebInfo actions differ only in that number.
 */
package com.fenvolia.train.ticket.activity

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R

class ProxyClickPublicUrlOneAction(private val activity: TicketOrderDetailActivity) : ((TextView) -> Unit) {
    override fun invoke(it: TextView) {
        activity.startWebProcotolActivity(
            String.format(StringUtils.getString(R.string.public_url), 1), activity.getString(R.string.the_ticket_info)
        )
    }
}

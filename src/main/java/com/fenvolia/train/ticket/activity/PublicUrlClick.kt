/*
 * Opens the public_url web page, titled with the_ticket_info, when a TextView on the order detail
 * screen is tapped.
 */
package com.fenvolia.train.ticket.activity

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R

class PublicUrlClick(
    private val activity: TicketOrderDetailActivity
) : (TextView) -> Unit {

    override fun invoke(tv: TextView) {
        // Fills the public_url placeholder with 0, while the toolbar's menu fills it with 1.
        val url = String.format(StringUtils.getString(R.string.public_url), 0)
        val title = activity.getString(R.string.the_ticket_info)
        activity.startWebProcotolActivity(url, title)
    }
}

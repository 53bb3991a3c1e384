/*
 * Builds the white toolbar for the order detail screen, titled ticket_ddxq, with a refresh menu
 * icon and a back button. Menu clicks either schedule a refresh or open the ticket info web page.
 * Back goes through the activity's finishFrom rather than a plain finish.
 */
package com.fenvolia.train.ticket.activity

import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R

class TicketOrderDetailToolbarFactory(
    private val activity: TicketOrderDetailActivity
) : () -> ToolbarWhite {

    override fun invoke(): ToolbarWhite {
        val title = activity.getString(R.string.ticket_ddxq)
        val bean = ToolbarWhite(
            title = title,
            menuRes = R.drawable.ticket_ic_refresh,
            canBack = true,
            onMenuItemClick = {
                when (it) {
                    // Item 1 asks the activity to schedule a refresh with true, and any other
                    // value falls through to the web page.
                    1 -> {
                        activity.scheduleRefreshOf(true)
                    }
                    else -> {
                        val url = String.format(
                            StringUtils.getString(R.string.public_url),
                            1
                        )
                        val title = activity.getString(R.string.the_ticket_info)
                        activity.startWebProcotolActivity(url, title)
                    }
                }
            },
            onNavigationClick = {
                activity.finishFrom()
            }
        )
        return bean
    }
}

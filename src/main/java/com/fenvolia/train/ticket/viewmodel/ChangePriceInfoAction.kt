/*
 * When invoked as a no-argument function, opens a ticket information web page from the given
 * activity.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R

class ChangePriceInfoAction(private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        // String.format fills the public_url template's placeholder with 1, and the page title
        // comes from the_ticket_info.
        activity.startWebProcotolActivity(String.format(StringUtils.getString(R.string.public_url), 1), StringUtils.getString(R.string.the_ticket_info))
    }
}

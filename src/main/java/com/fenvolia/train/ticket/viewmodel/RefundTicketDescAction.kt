/*
 * Opens the same kind of web page as ChangePriceInfoAction from the given activity, but formats
 * the public_url template with 2 instead of 1.
 */
package com.fenvolia.train.ticket.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.StringUtils
import com.fenvolia.train.commonservice.web.ext.startWebProcotolActivity
import com.fenvolia.train.ticket.R

class RefundTicketDescAction(private val activity: AppCompatActivity) :() -> Unit {
    override fun invoke() {
        activity.startWebProcotolActivity(String.format(StringUtils.getString(R.string.public_url), 2), StringUtils.getString(
            R.string.the_ticket_info))
    }
}

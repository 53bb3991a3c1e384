/*
 * Shows or hides the ticket number label and fills it from the shot_num format string.
 */
package com.fenvolia.train.ticket.activity

import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.ticket.R
import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class ShotNumObserver(private val activity: TicketOrderDetailActivity):
    (Boolean, String?) -> Unit {
    override fun invoke(visible: Boolean, shotNum: String?) {
        activity.mDatabind.tvTicketNum.visibleOrGone(visible)
        // The text is updated even when the label is hidden.
        activity.mDatabind.tvTicketNum.text(String.format(activity.getString(
            R.string.shot_num), shotNum))
    }

}

/*
 * Shows each emitted list of post-change train numbers in the vsbList recycler of the order detail
 * screen.
 */
package com.fenvolia.train.ticket.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonservice.ticket.bean.response.ChangesAfterTrainNumber

class ChangesListObserver(private val activity: TicketOrderDetailActivity):
    (List<ChangesAfterTrainNumber>) -> Unit {
    override fun invoke(it: List<ChangesAfterTrainNumber>) {
        activity.mDatabind.includeContent.vsbList.apply {
            // The layout manager and adapter are set again on every emission, before the data is
            // handed over.
            vsbListRecycler.init(LinearLayoutManager(activity),
                activity.changeTicketAdapter
            )
            activity.changeTicketAdapter.setList(it)
        }
    }

}

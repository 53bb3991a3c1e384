/*
 * Sets trainTimeTableLiveData to the train number and departure time of changesBeforeTrainNumber,
 * so its observers react. Both values are null when the order detail or changesBeforeTrainNumber
 * is missing.
 */
package com.fenvolia.train.ticket.activity

import android.widget.ImageView
import com.fenvolia.train.ticket.app.bean.livedate.ToTicketTimeTable

class ProxyClickTrainTimeAction(private val activity: TicketOrderDetailActivity) : ((ImageView) -> Unit) {
    override fun invoke(it: ImageView) {
        activity.mViewModel.trainTimeTableLiveData.value =
            ToTicketTimeTable(activity.mViewModel.orderDetail().value?.changesBeforeTrainNumber?.trainNumber,
                activity.mViewModel.orderDetail().value?.changesBeforeTrainNumber?.departureTime
            )
    }
}

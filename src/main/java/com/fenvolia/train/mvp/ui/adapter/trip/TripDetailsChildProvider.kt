/*
 * Fills a folded stop's row, for nodes the adapter tags view type 1, with the stop's arrival time
 * and station name, and keeps its description line hidden.
 */
package com.fenvolia.train.mvp.ui.adapter.trip

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.trip.TripDetailsChildNode
import com.fenvolia.traintravel.R

/**
 * A stop folded under another one in the trip's timetable (TripDetailsAdapter's type 1).
 */
class TripDetailsChildProvider : BaseNodeProvider() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.item_trip_details

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if a node of another class reaches this provider.
        val node = item as TripDetailsChildNode
        helper.setText(R.id.tv_trip_arrive_time, node.delayInfo.arriveTime)
        helper.setText(R.id.tv_trip_station, node.delayInfo.stationName)
        helper.setGone(R.id.tv_item_trip_details_des, true)
    }
}

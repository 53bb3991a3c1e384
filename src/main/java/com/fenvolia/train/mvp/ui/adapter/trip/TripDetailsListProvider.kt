package com.fenvolia.train.mvp.ui.adapter.trip

import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.trip.TripDetailsListDataNode
import com.fenvolia.traintravel.R

/**
 * A stop of the trip's timetable (TripDetailsAdapter's type 0). While the stops folded under it are
 * hidden it shows how many there are; a tap on that count opens or folds them.
 */
class TripDetailsListProvider : BaseNodeProvider() {
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.item_trip_details

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as TripDetailsListDataNode
        helper.setText(R.id.tv_trip_arrive_time, node.delayInfo.arriveTime)
        helper.setText(R.id.tv_trip_station, node.delayInfo.stationName)
        val children = node.childNode
        if (!node.isExpanded && !children.isNullOrEmpty()) {
            helper.setVisible(R.id.tv_item_trip_details_des, true)
            helper.setText(R.id.tv_item_trip_details_des, context.getString(R.string.legacy_trip_stops, children.size))
        } else {
            helper.setGone(R.id.tv_item_trip_details_des, true)
        }
        helper.getView<TextView>(R.id.tv_item_trip_details_des).setOnClickListener {
            getAdapter()?.expandOrCollapse(helper.adapterPosition)
        }
    }
}

/*
 * Binds a collapsible group row in the trip-details list: arrival time, station name, a status
 * icon and the connector lines above and below it. The line above is hidden on the first row and
 * the short line below is hidden on the last row of the adapter's data. When the group is
 * collapsed and has children, a child count and a long line appear, and tapping the count asks the
 * adapter to expand or collapse the group. The child rows themselves are bound by
 * TripDetailsSimpleProvider, which uses the same layout.
 */
package com.fenvolia.train.travel.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.travel.R

class TripDetailsProvider : BaseNodeProvider() {
    /**
     * View type the node adapter uses to pick this provider; the simple provider uses 1 with the
     * same layout.
     */
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.travel_item_details

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Only group nodes may reach this provider; any other node type throws ClassCastException
        // here.
        val delayStationNode = item as DelayGroupNode
        val delay = delayStationNode.delayInfo
        val childNode = delayStationNode.childNode

        helper.setText(R.id.tv_trip_arrive_time, delay.arriveTime)
        helper.setText(R.id.tv_trip_station, delay.stationName.lastIndexContains())

        // 判断是否为第一条数据
        if (helper.adapterPosition == 0) {
            // The first row has nothing above it, so the upper connector is removed from layout
            // rather than just hidden.
            helper.setGone(R.id.tv_item_line_head, true)
        } else {
            helper.setVisible(R.id.tv_item_line_head, true)
        }

        // 判断是否为最后一条数据
        val itemPosition = helper.adapterPosition
        val adapter: BaseNodeAdapter? = getAdapter()
        // With no attached adapter, size falls back to 0 and the comparison below is against -1.
        val size = adapter?.data?.size ?: 0
        if (itemPosition == size - 1) {
            helper.setGone(R.id.tv_item_trip_details_line_short, true)
        } else {
            helper.setVisible(R.id.tv_item_trip_details_line_short, true)
        }
        // The listener reads adapterPosition when tapped, not when bound, so it still targets this
        // group after rows above it are inserted or removed.
        helper.getView<TextView>(R.id.tv_item_trip_deatils_des).onClick {
            getAdapter()?.expandOrCollapse(helper.adapterPosition)
        }
        // isStation takes priority over isArriveStation; a row with neither gets the unchecked
        // drawable.
        if (delay.isStation) {
            helper.getView<ImageView>(R.id.img_trip_station_icon)
                .setBackgroundResource(R.drawable.travel_dot_light)
        } else if (delay.isArriveStation) {
            helper.getView<ImageView>(R.id.img_trip_station_icon)
                .setBackgroundResource(R.drawable.travel_dot_unlight)
        } else {
            helper.getView<ImageView>(R.id.img_trip_station_icon)
                .setBackgroundResource(R.drawable.home_cb_un_checked)
        }

        // Both connector segments get the same color: the light blue when isLine, grey otherwise.
        if (delay.isLine) {
            helper.getView<TextView>(R.id.tv_item_trip_details_line_short)
                .setBackgroundColor(Color.parseColor("#ffdaf1fa"))
            helper.getView<TextView>(R.id.tv_item_trip_details_line_long)
                .setBackgroundColor(Color.parseColor("#ffdaf1fa"))
        } else {
            helper.getView<TextView>(R.id.tv_item_trip_details_line_short)
                .setBackgroundColor(Color.parseColor("#DFE4EB"))
            helper.getView<TextView>(R.id.tv_item_trip_details_line_long)
                .setBackgroundColor(Color.parseColor("#DFE4EB"))
        }
        // The summary needs both conditions. For a collapsed group with 3 children the text reads
        // "3站 "; once expanded, or with no children, the text and the long line are gone.
        if (!delayStationNode.isExpanded && !childNode.isNullOrEmpty()) {
            helper.setVisible(R.id.tv_item_trip_deatils_des, true)
            helper.setVisible(R.id.tv_item_trip_details_line_long, true)
            helper.setText(R.id.tv_item_trip_deatils_des, childNode.size.toString() + "站 ")
        } else {
            helper.setGone(R.id.tv_item_trip_deatils_des, true)
            helper.setGone(R.id.tv_item_trip_details_line_long, true)
        }
    }
}

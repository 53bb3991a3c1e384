/*
 * Binds the child rows shown under an expanded group, reusing the group's layout. Before setting
 * the time, station and icon, it hides the views that only a group row uses. The short connector's
 * color is then set by isLine.
 */
package com.fenvolia.train.travel.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.travel.R

class TripDetailsSimpleProvider : BaseNodeProvider() {
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.travel_item_details

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Only leaf nodes may reach this provider; any other node type throws ClassCastException
        // here.
        val delayStationNode = item as DelayLeafNode
        val delay = delayStationNode.delayInfo
        // The shared layout holds the group-only count text and long line, and a recycled holder
        // may still show them, so both are hidden on every bind.
        helper.setGone(R.id.tv_item_trip_deatils_des, true)
        helper.setGone(R.id.tv_item_trip_details_line_long, true)
        helper.getView<View>(R.id.tv_item_trip_details_line_short)
        helper.setText(R.id.tv_trip_arrive_time, delay.arriveTime)
        helper.setText(R.id.tv_trip_station, delay.stationName.lastIndexContains())
        // Same icon priority as the group row: isStation, then isArriveStation, then the unchecked
        // drawable.
        if (delay.isStation) {
            helper.getView<ImageView>(R.id.img_trip_station_icon)
                .setBackgroundResource(R.drawable.travel_dot_light)
        } else if (delay.isArriveStation) {
            helper.getView<ImageView>(R.id.img_trip_station_icon)
                .setBackgroundResource(R.drawable.travel_dot_unlight)
            // 获取 View 对象
            val view = helper.getView<TextView>(R.id.tv_item_trip_details_line_short)
            // The isLine check below sets this same view's background on every path, so that later
            // color is the one that shows.
            view.setBackgroundColor(Color.parseColor("#ffdaf1fa"));
        } else {
            helper.getView<ImageView>(R.id.img_trip_station_icon)
                .setBackgroundResource(R.drawable.home_cb_un_checked)
        }
        // Runs on every bind after the icon branch, so it alone decides the short connector's
        // final color.
        if(delay.isLine) {
            helper.getView<TextView>(R.id.tv_item_trip_details_line_short)
                .setBackgroundColor(Color.parseColor("#ffdaf1fa"))
        } else {
            helper.getView<TextView>(R.id.tv_item_trip_details_line_short)
                .setBackgroundColor(Color.parseColor("#DFE4EB"))
        }
    }
}

/*
 * Draws one row per stop in a station-selection list, styled as a vertical route with a ring icon,
 * lines above and below, and a start or end tag. convert first calls updatePositionStyle, which
 * sets line visibility and a default gray ring from the row's position. The stationType branch
 * then sets colors, backgrounds and the tag, and for types 1 to 3 replaces the ring. Every branch
 * sets both line colors and the tag's visibility, so a recycled row keeps none of its earlier
 * styling.
 */
package com.fenvolia.train.time.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.timetable.bean.StationSelectState
import com.fenvolia.train.time.R

/**
 * station is the same list handed to the base adapter, and its size marks the last row.
 */
class StationSelectDialogAdapter (private val station: ArrayList<StationSelectState>) : BaseQuickAdapter<StationSelectState, BaseViewHolder>(R.layout.time_item_station_select, station) {
    override fun convert(holder: BaseViewHolder, item: StationSelectState) {
        holder.setText(R.id.tvTime, item.time)
        holder.setText(R.id.stationName, item.name)
        //通过车站位置进行修饰
        updatePositionStyle(holder)
        //通过车站类型设置资源文件
        when (item.stationType) {
            // Departure and arrival rows (types 1 and 2) share the big blue ring and the selected
            // background, and differ only in which line may be highlighted and which tag text
            // shows.
            1 -> {    //表示出发站
                (holder.getView<ImageView>(R.id.ivRing)).setImageResource(R.drawable.time_shape_ring_train_select_blue_big)
                holder.setBackgroundResource(R.id.stationName, R.drawable.time_select_selected)
                // For a departure stop the highlight, when StationColorPolicy allows it, goes on
                // the bottom line, the segment leading on along the route, while the top line
                // stays gray.
                if (StationColorPolicy.shouldHighlightLine()) {
                    holder.setBackgroundColor(
                        R.id.lineBottom,
                        Color.parseColor("#FF007AFF")
                    )
                } else {
                    holder.setBackgroundColor(
                        R.id.lineBottom,
                        Color.parseColor("#ffc5cad4")
                    )
                }
                holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#ffc5cad4"))
                holder.setTextColor(R.id.stationName, Color.parseColor("#FFFFFFFF"))
                // setGone(false) shows the tag, which types 3, 4 and other values hide again.
                holder.setGone(R.id.station_where, false)
                holder.setBackgroundResource(
                    R.id.station_where,
                    R.drawable.time_shape_train_select_start
                )
                holder.setText(R.id.station_where, context.getString(R.string.time_cfz))
            }
            2 -> {    //表示到达站
                (holder.getView<ImageView>(R.id.ivRing)).setImageResource(R.drawable.time_shape_ring_train_select_blue_big)
                holder.setBackgroundResource(R.id.stationName, R.drawable.time_select_selected)
                // For an arrival stop the highlight mirrors the departure case and goes on the top
                // line.
                if (StationColorPolicy.shouldHighlightLine()) {
                    holder.setBackgroundColor(
                        R.id.lineTop,
                        Color.parseColor("#FF007AFF")
                    )
                } else {
                    holder.setBackgroundColor(
                        R.id.lineTop,
                        Color.parseColor("#ffc5cad4")
                    )
                }
                holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#ffc5cad4"))
                holder.setTextColor(R.id.stationName, Color.parseColor("#FFFFFFFF"))
                holder.setGone(R.id.station_where, false)
                holder.setBackgroundResource(
                    R.id.station_where,
                    R.drawable.time_shape_train_select_end
                )
                holder.setText(R.id.station_where, context.getString(R.string.time_ddz))
            }
            // Stops between the chosen pair get both lines in the highlight color and a small blue
            // ring, so the chosen segment reads as one continuous line.
            3 -> { //中间车站且不是选择的车站
                (holder.getView<ImageView>(R.id.ivRing)).setImageResource(R.drawable.time_shape_ring_train_select_blue_small)
                holder.setBackgroundResource(R.id.stationName, R.drawable.time_select_between)
                holder.setBackgroundColor(R.id.lineTop, Color.parseColor("#FF007AFF"))
                holder.setBackgroundColor(R.id.lineBottom, Color.parseColor("#FF007AFF"))
                holder.setTextColor(R.id.stationName, Color.parseColor("#FF3C3C3C"))
                holder.setGone(R.id.station_where, true)
            }
            // Type 4 differs from the fallback only in its lighter name text color; neither sets
            // the ring, so the gray one from updatePositionStyle stays.
            4 -> {
                holder.setBackgroundResource(R.id.stationName, R.drawable.time_select_unselected)
                holder.setBackgroundColor(
                    R.id.lineTop,
                    Color.parseColor("#ffc5cad4")
                )
                holder.setBackgroundColor(
                    R.id.lineBottom,
                    Color.parseColor("#ffc5cad4")
                )
                holder.setTextColor(R.id.stationName, Color.parseColor("#FF868F95"))
                holder.setGone(R.id.station_where, true)
            }
            else -> {
                holder.setBackgroundResource(R.id.stationName, R.drawable.time_select_unselected)
                holder.setBackgroundColor(
                    R.id.lineTop,
                    Color.parseColor("#ffc5cad4")
                )
                holder.setBackgroundColor(
                    R.id.lineBottom,
                    Color.parseColor("#ffc5cad4")
                )
                holder.setTextColor(R.id.stationName, Color.parseColor("#FF3C3C3C"))
                holder.setGone(R.id.station_where, true)
            }
        }
    }

    private fun updatePositionStyle(holder: BaseViewHolder) {
        // Position 0 hides the top line and the last position hides the bottom line, so the route
        // has no loose ends; when one station is both first and last, the first branch wins and
        // its bottom line stays shown.
        when (holder.adapterPosition) {
            0 -> {
                holder.setGone(R.id.lineTop, true)
                holder.setGone(R.id.lineBottom, false)
                holder.setImageResource(
                    R.id.ivRing,
                    R.drawable.time_shape_ring_train_select_gray_big
                )
            }
            // station.size - 1 is read at bind time, so it follows the list's size when the row is
            // drawn.
            station.size - 1 -> {
                holder.setGone(R.id.lineBottom, true)
                holder.setGone(R.id.lineTop, false)
                holder.setImageResource(
                    R.id.ivRing,
                    R.drawable.time_shape_ring_train_select_gray_big
                )
            }
            else -> {
                holder.setGone(R.id.lineTop, false)
                holder.setGone(R.id.lineBottom, false)
                holder.setImageResource(
                    R.id.ivRing,
                    R.drawable.time_shape_ring_train_select_gray_small
                )
            }
        }
    }

}

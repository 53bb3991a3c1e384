/*
 * Binds a train's stop-by-stop timetable into the station row layout. Each stop shows its arrival
 * time, stop length and departure, with the first and last stops marked as ends of the line, plus
 * a delay label. Because views are recycled, each bind first resets lines, dot image and text
 * colour. The end-of-line branches then override those values.
 */
package com.fenvolia.train.mvp.ui.adapter.bigscreen

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.fenvolia.traintravel.R

/**
 * delayInfos is the same list given to the base adapter, so its size marks the last row. Passing
 * showDelay as false blanks the delay column.
 */
class BigScreenTrainTimeTableAdapter(private val delayInfos: ArrayList<AccurateDelayInfo>, private val showDelay: Boolean = true) : BaseQuickAdapter<AccurateDelayInfo, BaseViewHolder>(R.layout.include_station, delayInfos) {
    override fun convert(helper: BaseViewHolder, item: AccurateDelayInfo) {
        if (helper.adapterPosition % 2 == 0) {
            helper.setBackgroundColor(R.id.train_layout, Color.parseColor("#FFF3F9FF"))
        } else {
            helper.setBackgroundColor(R.id.train_layout, Color.parseColor("#00ff0000"))
        }
        helper.setText(R.id.tv_inc_start_time, item.trainArriveTime)
        helper.setText(R.id.tv_inc_train_state, item.trainStopTime.toString() + " 分")
        helper.setText(R.id.tv_inc_ticket_check, item.trainStartTime)
        helper.setTextColor(R.id.tv_inc_train_num, Color.parseColor("#ff3c3c3c"))
        helper.setVisible(R.id.line_top, true)
        helper.setVisible(R.id.line_bottom, true)
        val dot = helper.getView<ImageView>(R.id.iv_dot)
        // On first bind, the dot's drawable from the layout is saved in a tag under the view's own
        // id. Every later bind restores it, so a row recycled from an end stop loses dot_light.
        if (dot.getTag(R.id.iv_dot) == null) dot.setTag(R.id.iv_dot, dot.drawable)
        dot.setImageDrawable(dot.getTag(R.id.iv_dot) as? Drawable)
        // First stop: no line above it, no arrival time and no stop length, and the name is
        // highlighted.
        if (helper.adapterPosition == 0) {
            helper.setVisible(R.id.line_top, false)
            helper.setImageResource(R.id.iv_dot, R.drawable.dot_light)
            helper.setTextColor(R.id.tv_inc_train_num, Color.parseColor("#ff007aff"))
            helper.setText(R.id.tv_inc_start_time, "-")
            helper.setText(R.id.tv_inc_train_state, "-")
        }
        // Last stop: no line below it, no stop length and no departure time. A list with one row
        // passes through both branches.
        if (helper.adapterPosition == delayInfos.size - 1) {
            helper.setVisible(R.id.line_bottom, false)
            helper.setImageResource(R.id.iv_dot, R.drawable.dot_light)
            helper.setText(R.id.tv_inc_train_state, "-")
            helper.setText(R.id.tv_inc_ticket_check, "-")
            helper.setTextColor(R.id.tv_inc_train_num, Color.parseColor("#ff007aff"))
        }
        // The station name is set after both branches so it is always shown; the branches change
        // only its colour.
        helper.setText(R.id.tv_inc_train_num, item.stationName)
        // trainDelay 0 shows "正点", -2 shows "早点-2分", and 7 shows "晚点7分".
        when {
            item.trainDelay == 0 -> {
                helper.setTextColor(R.id.tv_inc_end_station, Color.parseColor("#ff49bb7b"))
                helper.setText(R.id.tv_inc_end_station, "正点")
            }
            item.trainDelay < 0 -> {
                helper.setTextColor(R.id.tv_inc_end_station, Color.parseColor("#ff49bb7b"))
                helper.setText(R.id.tv_inc_end_station, "早点" + item.trainDelay + "分")
            }
            else -> {
                helper.setTextColor(R.id.tv_inc_end_station, Color.parseColor("#fff9713a"))
                helper.setText(R.id.tv_inc_end_station, "晚点" + item.trainDelay + "分")
            }
        }
        // This runs last so that, when delays are hidden, it overrides the label and colour chosen
        // above.
        if (!showDelay) {
            helper.setText(R.id.tv_inc_end_station, "-")
            helper.setTextColor(R.id.tv_inc_end_station, Color.parseColor("#ff778599"))
        }
    }
}

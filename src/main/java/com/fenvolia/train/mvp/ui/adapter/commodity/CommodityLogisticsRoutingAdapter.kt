/*
 * Binds logistics route entries into a vertical timeline, one row per entry. The row's position
 * decides which connecting lines show and whether the state badge shows; only the first row shows
 * the badge. acceptTime is parsed once and split into a date column and a time column.
 * expressStatus chooses the title and the one-character badge text.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.RouteVo
import com.fenvolia.traintravel.R

class CommodityLogisticsRoutingAdapter(list: ArrayList<RouteVo>) :
    BaseQuickAdapter<RouteVo, BaseViewHolder>(R.layout.item_logistics_sign_routing, list) {

    override fun convert(holder: BaseViewHolder, item: RouteVo) {
        // The first row has no top line, the last row has no bottom line, and middle rows have
        // both. With a single entry, position 0 takes the first branch, so the bottom line still
        // shows.
        if (holder.adapterPosition == 0) {
            holder.setVisible(R.id.view_item_routing_bottom_line, true)
            holder.setGone(R.id.tv_item_routing_state, false)
            holder.setGone(R.id.view_item_routing_top_line, true)
        } else if (holder.adapterPosition == data.size - 1) {
            holder.setGone(R.id.tv_item_routing_state, true)
            holder.setVisible(R.id.view_item_routing_top_line, true)
            holder.setVisible(R.id.view_item_routing_bottom_line, false)
        } else {
            holder.setGone(R.id.tv_item_routing_state, true)
            holder.setVisible(R.id.view_item_routing_top_line, true)
            holder.setVisible(R.id.view_item_routing_bottom_line, true)
        }
        // The time is parsed once and formatted twice, so the date and time columns come from the
        // same instant.
        val millis = TimeUtils.string2Millis(item.acceptTime)
        val dateS = TimeUtils.millis2String(millis, "MM-dd")
        val timeS = TimeUtils.millis2String(millis, "HH:mm")
        holder.setText(R.id.tv_item_routing_date, dateS)
        holder.setText(R.id.tv_item_routing_time, timeS)
        // The title is hidden only for -1. Other values outside 0–4 show the title view with empty
        // text.
        if (item.expressStatus != -1) {//物流状态
            holder.setGone(R.id.tv_item_routing_title, false)
        } else {
            holder.setGone(R.id.tv_item_routing_title, true)
        }
        var title = ""
        var state = ""
        // Statuses 0 and 1 share the same badge. Any value outside 0–4 leaves both the title and
        // the badge empty.
        when (item.expressStatus) {
            0 -> {
                title = "待揽件"
                state = "揽"
            }
            1 -> {
                title = "已揽件"
                state = "揽"
            }
            2 -> {
                title = "在途中"
                state = "运"
            }
            3 -> {
                title = "派件中"
                state = "派"
            }
            4 -> {
                title = "已签收"
                state = "收"
            }
        }
        holder.setText(R.id.tv_item_routing_state, state)
        holder.setText(R.id.tv_item_routing_title, title)
        holder.setText(R.id.tv_item_routing_message, item.remark)
    }
}

/*
 * Lays out a timeline of RouteVo entries. Each row shows the accept time split into date and time,
 * a title and a status label chosen from expressStatus, and the remark. Whether the connector
 * lines and the status label appear depends on the row's position and on the reversed flag, so the
 * first and last rows close the line at the matching end.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.RouteVo
import com.fenvolia.traintravel.R

/**
 * reversed is fixed at construction, so the direction cannot change for an existing adapter.
 */
class LogisticsRoutingAdapter(data:ArrayList<RouteVo>,private val reversed:Boolean): BaseQuickAdapter<RouteVo,BaseViewHolder>(R.layout.item_logistics_sign_routing,data) {
    override fun convert(holder: BaseViewHolder, item: RouteVo) {

        // With a single item only this branch runs, so the last-row rules below never apply to it.
        if (holder.adapterPosition == 0) {
            holder.setVisible(R.id.view_item_routing_bottom_line,true)
            // When reversed, the first row keeps its status label and has no line above it;
            // otherwise it looks like a middle row.
            if (reversed) {
                holder.setGone(R.id.tv_item_routing_state,false)
                holder.setVisible(R.id.view_item_routing_top_line,false)
            }else {
                holder.setGone(R.id.tv_item_routing_state,true)
                holder.setVisible(R.id.view_item_routing_top_line,true)
            }
        }else if (holder.adapterPosition == data.size - 1) {
            holder.setGone(R.id.tv_item_routing_state,true)
            holder.setVisible(R.id.view_item_routing_top_line,true)
            // When not reversed, the last row ends the timeline, so its bottom line is hidden.
            if (reversed) {
                holder.setVisible(R.id.view_item_routing_bottom_line,true)
            }else{
                holder.setVisible(R.id.view_item_routing_bottom_line,false)
            }
        }else {
            holder.setGone(R.id.tv_item_routing_state,true)
            holder.setVisible(R.id.view_item_routing_top_line,true)
            holder.setVisible(R.id.view_item_routing_bottom_line,true)
        }

        // acceptTime is parsed with the library's default date pattern, then formatted twice: as
        // month-day and as hour-minute.
        val mTimestamp = TimeUtils.string2Millis(item.acceptTime)
        val mDate = TimeUtils.millis2String(mTimestamp, "MM-dd")
        val mTime = TimeUtils.millis2String(mTimestamp, "HH:mm")

        holder.setText(R.id.tv_item_routing_date,mDate)
        holder.setText(R.id.tv_item_routing_time,mTime)
        // An expressStatus of -1 hides the title entirely.
        if (item.expressStatus != -1) {
            holder.setGone(R.id.tv_item_routing_title,false)
        }else {
            holder.setGone(R.id.tv_item_routing_title,true)
        }
        // Codes outside 0 to 4 leave both strings empty, so the label and title are blanked rather
        // than keeping text from a recycled row.
        var mStatus = ""
        var  mMessage = ""
        when (item.expressStatus)  {    //物流状态
            0 -> {
                mStatus = context.getString(R.string.logistics_routing_pending)
                mMessage=context.getString(R.string.hold)
            }
            1 -> {
                mStatus = context.getString(R.string.logistics_routing_pended)
                mMessage=context.getString(R.string.hold)
            }
            2 -> {
                mStatus = context.getString(R.string.logistics_routing_running)
                mMessage=context.getString(R.string.luck)
            }
            3 -> {
                mStatus = context.getString(R.string.logistics_routing_dispatching)
                mMessage=context.getString(R.string.send)
            }
            4 -> {
                mStatus = context.getString(R.string.logistics_routing_signed)
                mMessage=context.getString(R.string.receive)
            }
        }

        holder.setText(R.id.tv_item_routing_state,mMessage)
        holder.setText(R.id.tv_item_routing_title,mStatus)
        holder.setText(R.id.tv_item_routing_message,item.remark)
    }


}

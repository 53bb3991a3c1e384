/*
 * Binds a train's stops as a vertical route list, one AccurateDelayInfo per row. Each row first
 * resets the dot, the connecting lines and the name color to their defaults. The first and last
 * positions then override these to mark the ends of the route. The delay column's text follows the
 * sign of trainDelay and is blanked when showDelay is false.
 */
package com.fenvolia.train.screen.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.screen.AccurateDelayInfo
import com.fenvolia.train.screen.R

class BigScreenTrainTimeTableAdapter(data: ArrayList<AccurateDelayInfo>):BaseQuickAdapter<AccurateDelayInfo,BaseViewHolder>(R.layout.screen_include_station,data){
    /**
     * This is the same list reference given to the base adapter. Its size marks the last row, so
     * last-row detection holds only while this is the list being displayed.
     */
    private val delayList = data
    /**
     * Read inside convert, so a change only affects rows bound after it.
     */
    public var showDelay = true
    override fun convert(holder: BaseViewHolder, item: AccurateDelayInfo) {
        if(holder.adapterPosition%2==0){
            holder.setBackgroundColor(R.id.train_layout,Color.parseColor("#FFF3F9FF"))
        }else{
            holder.setBackgroundColor(R.id.train_layout,Color.parseColor("#00ff0000"))
        }
        holder.setText(R.id.tv_inc_start_time,item.trainArriveTime)
        holder.setText(R.id.tv_inc_train_state,item.trainStopTime + " 分")
        holder.setText(R.id.tv_inc_ticket_check,item.trainStartTime)
        val stationName = R.id.tv_inc_train_num
        // These defaults are reset on every bind because holders are recycled. Without them, a
        // middle row could keep an end row's highlight.
        holder.setTextColor(stationName,Color.parseColor("#ff3c3c3c"))
        holder.setImageResource(R.id.iv_dot,R.drawable.travel_dot_unlight)
        holder.setVisible(R.id.line_top,true)
        holder.setVisible(R.id.line_bottom,true)
        // The first stop has no arrival or stop time, and its top line is hidden.
        if(holder.adapterPosition==0){
            holder.setVisible(R.id.line_top,false)
            holder.setImageResource(R.id.iv_dot,R.drawable.screen_dot_light)
            holder.setTextColor(stationName,Color.parseColor("#ff007aff"))
            holder.setText(R.id.tv_inc_start_time, "-")
            holder.setText(R.id.tv_inc_train_state, "-")
        }
        // The last stop has no stop time or departure time, and its bottom line is hidden. With a
        // single row, both blocks apply.
        if(holder.adapterPosition==delayList.size-1){
            holder.setVisible(R.id.line_bottom,false)
            holder.setImageResource(R.id.iv_dot,R.drawable.screen_dot_light)
            holder.setText(R.id.tv_inc_train_state, "-")
            holder.setText(R.id.tv_inc_ticket_check, "-")
            holder.setTextColor(stationName,Color.parseColor("#ff007aff"))
        }

        holder.setText(stationName,item.stationName)
        val endStation = R.id.tv_inc_end_station
        // Zero counts as on time, negative values as early and positive values as late. For
        // example, trainDelay 5 shows "晚点5分".
        if(item.trainDelay==0){
            holder.setTextColor(endStation,Color.parseColor("#ff49bb7b"))
            holder.setText(endStation,"正点")
        }else if(item.trainDelay<0){
            holder.setTextColor(endStation,Color.parseColor("#ff49bb7b"))
            holder.setText(endStation,"早点" + item.trainDelay + "分")
        }else {
            holder.setTextColor(endStation,Color.parseColor("#fff9713a"))
            holder.setText(endStation,"晚点" + item.trainDelay + "分")
        }
        // Applied last, so it overrides the delay text and color chosen above.
        if(!showDelay){
            holder.setText(endStation, "-")
            holder.setTextColor(endStation,Color.parseColor("#ff778599"))
        }
    }
}

/*
 * Binds one logistics route step per row as a vertical timeline. The row's position decides which
 * connector lines and state badge show, acceptTime is split into a date and a time, and
 * expressStatus selects a title and a one-character badge.
 */
package com.fenvolia.train.good.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.good.R
import com.fenvolia.train.good.app.bean.RouteVo

//依赖物流路由的适配器
class CommodityLogisticsRoutingAdapter(list:ArrayList<RouteVo>): BaseQuickAdapter<RouteVo, BaseViewHolder>(R.layout.good_item_logistics_sign_routing,list) {
    override fun convert(holder: BaseViewHolder, item: RouteVo) {
        // The first row shows the badge and only the lower line. The last row shows only the upper
        // line, and setVisible false keeps the hidden line's space. A single-item list takes this
        // first branch.
        if (holder.adapterPosition == 0){
            holder.setVisible(R.id.view_item_routing_bottom_line,true)
            holder.setGone(R.id.tv_item_routing_state,false)
            holder.setGone(R.id.view_item_routing_top_line,true)
        }else if (holder.adapterPosition == data.size-1){
            holder.setGone(R.id.tv_item_routing_state,true)
            holder.setVisible(R.id.view_item_routing_top_line,true)
            holder.setVisible(R.id.view_item_routing_bottom_line,false)
        }else{
            holder.setGone(R.id.tv_item_routing_state,true)
            holder.setVisible(R.id.view_item_routing_top_line,true)
            holder.setVisible(R.id.view_item_routing_bottom_line,true)
        }
        // This local data is declared after the position checks, so those checks still read the
        // adapter's list. acceptTime is parsed to milliseconds and shown as MM-dd and HH:mm, for
        // example 03-05 and 14:07.
        val data = TimeUtils.string2Millis(item.acceptTime)
        val  tv_xlrouting_date= TimeUtils.millis2String(data,"MM-dd")
        val  tv_xlrouting_time= TimeUtils.millis2String(data,"HH:mm")
        holder.setText(R.id.tv_item_routing_date,tv_xlrouting_date)
        holder.setText(R.id.tv_item_routing_time,tv_xlrouting_time)
        // Status -1 hides the title entirely.
        if (item.expressStatus != -1){
            holder.setGone(R.id.tv_item_routing_title,false)
        }else{
            holder.setGone(R.id.tv_item_routing_title,true)
        }
        var title=""
        var urlType=""
        // Statuses 0 to 4 map to a title and a badge character. Any other value, including -1,
        // leaves both blank. For example, 2 gives 在途中 (in transit) with badge 运.
        when(item.expressStatus){
            0 ->{
                title = "待揽件"
                urlType = "揽"
            }
            1 ->{
                title = "已揽件"
                urlType = "揽"
            }
            2 ->{
                title = "在途中"
                urlType = "运"
            }
            3 ->{
                title = "派件中"
                urlType = "派"
            }
            4 ->{
                title = "已签收"
                urlType = "收"
            }
        }
        holder.setText(R.id.tv_item_routing_state,urlType)
        holder.setText(R.id.tv_item_routing_title,title)
        holder.setText(R.id.tv_item_routing_message,item.remark)
    }
}

/*
 * Fills each footer row with a train item's departure and arrival stations, each passed through
 * lastIndexContains, plus its train number. The adapter keeps no state and handles no clicks.
 */
package com.fenvolia.train.ticket.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.lastIndexContains
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import com.fenvolia.train.ticket.R
import java.util.ArrayList

class FooterAdapter(list: ArrayList<TrainItem>) : BaseQuickAdapter<TrainItem, BaseViewHolder>(
    R.layout.ticket_footer_item_list, list) {

    override fun convert(holder: BaseViewHolder, item: TrainItem) {
        // Views are looked up on itemView at each bind rather than cached through the holder.
        holder.itemView.findViewById<TextView>(R.id.tv_start).text(item.fromStation.lastIndexContains())
        holder.itemView.findViewById<TextView>(R.id.tv_end).text(item.toStation.lastIndexContains())
        holder.itemView.findViewById<TextView>(R.id.tv_trainNo).text(item.trainNo)
    }
}

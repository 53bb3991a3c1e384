package com.fenvolia.train.mvp.ui.adapter.ticket

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.R
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.widget.ext.lastIndexContains
import java.util.ArrayList

/**
 * The layout comes from com.fenvolia.traintravel.R but view ids come from com.fenvolia.train.R, so
 * that layout must contain those ids or the text assignments throw.
 */
class FooterAdapter(list: ArrayList<TrainItem>) :
    BaseQuickAdapter<TrainItem, BaseViewHolder>(
        com.fenvolia.traintravel.R.layout.footer_ticket_list_item_pause,
        list
    ) {
    override fun convert(holder: BaseViewHolder, data: TrainItem) {
        holder.itemView.findViewById<TextView>(R.id.tv_start).text =
            data.fromStation.lastIndexContains()
        holder.itemView.findViewById<TextView>(R.id.tv_end).text =
            data.toStation.lastIndexContains()
        holder.itemView.findViewById<TextView>(R.id.tv_trainNo).text = data.trainNo
    }
}

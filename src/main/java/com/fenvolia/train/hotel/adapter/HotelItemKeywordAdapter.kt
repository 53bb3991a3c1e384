/*
 * Shows keyword suggestions as plain strings, using the same row layout and TextView id as the
 * history list.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.hotel.R

class HotelItemKeywordAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hotel_item_keyword_item, list) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_keyword_history).text(item)
    }
}

/*
 * Lists past search entries, writing each record's searchRecord text into the shared keyword row
 * layout.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.SearchHistoryRes
import com.fenvolia.train.hotel.R

class HotelItemHistoryAdapter(list: ArrayList<SearchHistoryRes>) :
    BaseQuickAdapter<SearchHistoryRes, BaseViewHolder>(R.layout.hotel_item_keyword_item, list) {

    override fun convert(holder: BaseViewHolder, item: SearchHistoryRes) {
        // The view is looked up through itemView on each bind, not through the holder's cached
        // getView.
        holder.itemView.findViewById<TextView>(R.id.tv_keyword_history).text = item.searchRecord
    }
}

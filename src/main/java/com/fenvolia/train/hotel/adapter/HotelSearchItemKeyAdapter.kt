/*
 * Shows a list of HotFilterRes entries, one row each, putting only the Chinese filter name into
 * the keyword text view; the list passed in backs the adapter.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.HotFilterRes
import com.fenvolia.train.hotel.R

/**
 * 酒店搜索关键词条目适配器
 */
class HotelSearchItemKeyAdapter(list: ArrayList<HotFilterRes>) :
  BaseQuickAdapter<HotFilterRes, BaseViewHolder>(R.layout.hotel_item_keyword_item, list) {
  override fun convert(holder: BaseViewHolder, item: HotFilterRes) {
    val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_keyword_history)
    tvTitle.text = item.filterNameCn
  }
}

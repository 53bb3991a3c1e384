/*
 * Shows one policy line per row, setting each string as the row's text.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.hotel.R

class HotelItemPolicyInfo(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hotel_item_must_know, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.info2, item)
    }

}

/*
 * Shows a plain list of strings, one text row each. Used for the split facility details.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.hotel.R

class HotelInformationTvAdapter(list: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hotel_item_device_list_tv, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvInfo, item)
    }
}

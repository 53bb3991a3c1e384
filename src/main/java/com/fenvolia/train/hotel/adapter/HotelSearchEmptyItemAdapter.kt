/*
 * Binds each entry of the hotel search empty state to a row whose single TextView shows the item's
 * tag.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.HotelSearchEmptyItemData

class HotelSearchEmptyItemAdapter(dataList: ArrayList<HotelSearchEmptyItemData>) :
    BaseQuickAdapter<HotelSearchEmptyItemData, BaseViewHolder>(
        R.layout.hotel_search_empty_item,
        dataList
    ) {
    override fun convert(holder: BaseViewHolder, item: HotelSearchEmptyItemData) {
        // A null tag becomes empty text, which also clears text left on a recycled row.
        holder.setText(R.id.tv_search_empty_item_str, item.tag ?: "")
    }

}

/*
 * Binds a plain HotelRegionAll row in a multi-type list by writing only its region name into the
 * text view of the default list item layout.
 */
package com.fenvolia.train.hotel.adapter.city

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.hotel.R

class HotelDefaultRealCityBinder : QuickItemBinder<HotelRegionAll>() {
    override fun getLayoutId(): Int = R.layout.cp_list_item_default_layout

    override fun convert(holder: BaseViewHolder, data: HotelRegionAll) {
        holder.setText(R.id.cp_list_item_name, data.regionName)
    }
}

/*
 * Lists hot regions as grid-item chips, writing each region name into its cell. The regions list
 * is the adapter's data, which the hot binder reads on click.
 */
package com.fenvolia.train.hotel.adapter.city

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.hotel.R

class HotelHotRealCityFlowListAdapter(val regions: ArrayList<HotelRegionAll>) :
    BaseQuickAdapter<HotelRegionAll, BaseViewHolder>(R.layout.cp_grid_item_layout, regions) {
    override fun convert(holder: BaseViewHolder, item: HotelRegionAll) {
        holder.setText(R.id.cp_gird_item_name, item.regionName)
    }
}

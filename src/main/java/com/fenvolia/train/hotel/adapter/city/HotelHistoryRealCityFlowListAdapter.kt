/*
 * Lists history regions as chips for the flow layout, showing each region name. The regions list
 * becomes the adapter's data, so click positions index into it.
 */
package com.fenvolia.train.hotel.adapter.city

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.hotel.R

class HotelHistoryRealCityFlowListAdapter(val regions: ArrayList<HotelRegionAll>) :
    BaseQuickAdapter<HotelRegionAll, BaseViewHolder>(R.layout.item_flow_history_layout, regions) {
    override fun convert(holder: BaseViewHolder, item: HotelRegionAll) {
        holder.getView<TextView>(R.id.cp_gird_item_name).text = item.regionName
    }
}

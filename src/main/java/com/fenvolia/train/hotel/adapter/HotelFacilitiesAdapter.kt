/*
 * Lists room facilities as text-only rows, one per RoomFacility. Each row pairs the facility's
 * name on the left with its description.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.hotel.R

import java.util.ArrayList

class HotelFacilitiesAdapter(list: ArrayList<RoomFacility>) :
    BaseQuickAdapter<RoomFacility, BaseViewHolder>(R.layout.hotel_item_facilities,list)  {
    override fun convert(holder: BaseViewHolder, item: RoomFacility) {
        holder.setText(R.id.tv_hotel_item_facilities_label, item.facilityName)
        holder.setText(R.id.tv_hotel_item_facilities_info, item.facilityInfo)
    }

}

/*
 * Shows room facilities in a popup layout, one icon and name per RoomFacility. The icon is loaded
 * from facilityUrl with the same loadImage arguments that HotelDeviceHorAdapter uses.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.hotel.R

import java.util.ArrayList

class HotelDeviceHor4PopAdapter(list: ArrayList<RoomFacility>) :
    BaseQuickAdapter<RoomFacility, BaseViewHolder>(R.layout.hotel_item_label_4_pop,list)  {
    override fun convert(holder: BaseViewHolder, item: RoomFacility) {

        holder.getView<ImageView>(R.id.ivLabelPop).loadImage(item.facilityUrl, 0, null, 0, false, true)
        holder.setText(R.id.tvLabelInfoPop,item.facilityName)

    }
}

/*
 * Shows room facilities as horizontal labels, one per RoomFacility. Each label loads its icon from
 * facilityUrl through the loadImage extension and shows facilityName beside it.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.hotel.R

import java.util.ArrayList

class HotelDeviceHorAdapter(list: ArrayList<RoomFacility>) :
    BaseQuickAdapter<RoomFacility, BaseViewHolder>(R.layout.hotel_item_label,list)  {
    override fun convert(holder: BaseViewHolder, item: RoomFacility) {

        holder.getView<ImageView>(R.id.ivLabel).loadImage(item.facilityUrl, 0, null, 0, false, true)
        holder.setText(R.id.tvLabelInfo,item.facilityName)

    }
}

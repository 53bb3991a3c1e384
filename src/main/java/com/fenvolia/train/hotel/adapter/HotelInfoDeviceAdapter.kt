/*
 * Lists room facilities, binding each facility's icon URL and name into a row.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.hotel.R

class HotelInfoDeviceAdapter(list: ArrayList<RoomFacility>) :
    BaseQuickAdapter<RoomFacility, BaseViewHolder>(R.layout.hotel_item_room_devices, list) {
    override fun convert(holder: BaseViewHolder, item: RoomFacility) {
        // The 0 is passed to the loadImage extension as is; the facility URL is handed over
        // without a null fallback.
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item.facilityUrl, 0)
        holder.setText(R.id.tvInfo, item.facilityName)
    }
}

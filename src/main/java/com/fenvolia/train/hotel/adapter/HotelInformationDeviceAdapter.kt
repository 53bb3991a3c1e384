/*
 * Shows facility rows, each with an icon, a name and a nested list of detail strings. The details
 * come from splitting one comma-separated field.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.hotel.response.RoomFacility
import com.fenvolia.train.hotel.R

class HotelInformationDeviceAdapter(list: ArrayList<RoomFacility>) :
    BaseQuickAdapter<RoomFacility, BaseViewHolder>(R.layout.hotel_item_information_device, list) {
    override fun convert(holder: BaseViewHolder, item: RoomFacility) {
        holder.getView<ImageView>(R.id.ivIcon).loadImage(item.facilityUrl, 0)
        holder.setText(R.id.tvName, item.facilityName)
        val tvList = holder.getView<RecyclerView>(R.id.deviceList)
        // "a,b,c" becomes three entries. A null facilityInfo gives a null list, which the inner
        // adapter receives as is.
        val list = item.facilityInfo?.split(",")?.toMutableList()
        // A fresh inner adapter is attached on every bind, replacing the one left on a recycled
        // holder.
        val adapter = HotelInformationTvAdapter(list)
        tvList.adapter = adapter

    }
}

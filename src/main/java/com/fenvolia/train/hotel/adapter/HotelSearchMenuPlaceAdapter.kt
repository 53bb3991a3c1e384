/*
 * Binds each place filter entry to one text cell and styles it by the selected flag that
 * BaseTrackerAdapter passes to bind.
 */
package com.fenvolia.train.hotel.adapter

import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.hotel.R

class HotelSearchMenuPlaceAdapter(dataList: ArrayList<HotelSearchPlaceResponse>) : BaseTrackerAdapter<HotelSearchPlaceResponse>(R.layout.hotel_search_place_pop_left_item,dataList){

    override fun bind(holder: BaseTrackerHolder, item: HotelSearchPlaceResponse, selected: Boolean) {
        val viewId = R.id.tv_hsp_pop_left
        // A null filterNameCn shows as empty text.
        holder.setText(viewId, item.filterNameCn ?: "")
        // Both branches set the text color and the background, so the cell always matches the
        // current flag and never keeps the styling of an earlier binding.
        if (selected) {
            holder.setTextColor(viewId, getColor(R.color.colorAccent))
            holder.setBackgroundColor(viewId, getColor(R.color.white))
        } else {
            holder.setTextColor(viewId, getColor(R.color._3C3C3C))
            holder.setBackgroundColor(viewId, getColor(R.color.line_wide))
        }
    }

}

/*
 * Binds place filter entries to a text cell in the hotel_search_place_double_left_item layout and
 * colors the text and background by the selected flag from BaseTrackerAdapter. A null name shows
 * as empty text.
 */
package com.fenvolia.train.hotel.adapter

import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.hotel.R

class HotelSearchMenuPlaceDoubleLeftAdapter(data: ArrayList<HotelSearchPlaceResponse>) : BaseTrackerAdapter<HotelSearchPlaceResponse>(R.layout.hotel_search_place_double_left_item,data){


    override fun bind(holder: BaseTrackerHolder, item: HotelSearchPlaceResponse, selected: Boolean) {
        val viewId = R.id.tv_hsp_double_left
        holder.setText(viewId, item.filterNameCn ?: "")
        // Selected cells get accent text on white, and other cells get dark text on _80F1F4F8.
        // That unselected background is the only styling that differs from
        // HotelSearchMenuPlaceAdapter.
        if (selected) {
            holder.setTextColor(viewId, getColor(R.color.colorAccent))
            holder.setBackgroundColor(viewId, getColor(R.color.white))
        } else {
            holder.setTextColor(viewId, getColor(R.color._3C3C3C))
            holder.setBackgroundColor(viewId, getColor(R.color._80F1F4F8))
        }
    }
}

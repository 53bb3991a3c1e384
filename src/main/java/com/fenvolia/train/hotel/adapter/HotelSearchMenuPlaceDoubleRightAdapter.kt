/*
 * Binds place filter entries to a row with a name and a check icon, and the icon's visibility
 * follows the selected flag from BaseTrackerAdapter.
 */
package com.fenvolia.train.hotel.adapter

import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.hotel.R

class HotelSearchMenuPlaceDoubleRightAdapter(data: ArrayList<HotelSearchPlaceResponse>) : BaseTrackerAdapter<HotelSearchPlaceResponse>(R.layout.hotel_search_place_double_right_item,data){
    override fun bind(holder: BaseTrackerHolder, item: HotelSearchPlaceResponse, selected: Boolean) {
        holder.setText(R.id.tv_search_place_double_right_item, item.filterNameCn ?: "")
        // Visibility is set on both paths, so the icon never lingers from an earlier selected
        // binding.
        if (selected) {
            holder.setVisible(R.id.iv_search_place_double_right_item, true)
        } else {
            holder.setVisible(R.id.iv_search_place_double_right_item, false)
        }
    }
}

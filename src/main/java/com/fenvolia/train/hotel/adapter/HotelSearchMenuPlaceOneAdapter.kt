/*
 * Binds each place filter entry to a single TextView and shows selection through its end-side
 * decoration rather than through background colors.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.commonres.ext.setEndText4
import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.hotel.response.HotelSearchPlaceResponse
import com.fenvolia.train.hotel.R

class HotelSearchMenuPlaceOneAdapter(data: ArrayList<HotelSearchPlaceResponse>) : BaseTrackerAdapter<HotelSearchPlaceResponse>(R.layout.hotel_search_place_one_item, data){

    override fun bind(holder: BaseTrackerHolder, item: HotelSearchPlaceResponse, selected: Boolean) {
        // Selected rows get the home_cb_checked end drawable and accent text. Other rows go
        // through setEndText4 with text_3c and 0f. Both calls rewrite the name, with null shown as
        // empty.
        if (selected) {
            holder.getView<TextView>(R.id.tv_search_place_one_item)
                .setEndDrawableImageAndText(R.drawable.home_cb_checked,
                    item.filterNameCn ?: "", color = R.color.colorAccent)
        } else {
            holder.getView<TextView>(R.id.tv_search_place_one_item)
                .setEndText4(item.filterNameCn ?: "",R.color.text_3c, 0f)
        }
    }
}

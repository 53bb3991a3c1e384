/*
 * Shows the location entry of the city list. The first region in locationCities supplies both the
 * label and the click target, and the listener fires only when that region reports a successful
 * location.
 */
package com.fenvolia.train.hotel.adapter.city

import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.setStartDrawableImageAndText
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.HotelRegionAll
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.app.bean.city.LocationHotelRealCity

class HotelLocationItemBinder(
    private val onItemClickListener: (item: HotelRegionAll) -> Unit
) : QuickItemBinder<LocationHotelRealCity>() {
    override fun getLayoutId(): Int = R.layout.cp_item_location_layout

    override fun convert(holder: BaseViewHolder, data: LocationHotelRealCity) {
        val tvLocationText = holder.getView<TextView>(R.id.tvLocationText)
        // locationCities must hold at least one region, or indexing 0 throws. An auto-located
        // region shows its full address, otherwise its name, and a null value becomes an empty
        // label.
        if (data.locationCities[0].autoLocation) {
            tvLocationText.setStartDrawableImageAndText(
                R.drawable.hotel_location_status,
                data.locationCities[0].regionAddressAll ?: "",
                10f,
                3f
            )
        } else {
            tvLocationText.setStartDrawableImageAndText(
                R.drawable.hotel_location_status,
                data.locationCities[0].regionName ?: "",
                10f,
                3f
            )
        }
        tvLocationText.onClick {
            // This is checked at tap time, so after a failed location the text stays clickable but
            // nothing is passed on.
            if (data.locationCities[0].locationSuccess) {
                onItemClickListener.invoke(data.locationCities[0])
            }
        }
    }
}

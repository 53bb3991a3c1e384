/*
 * Shows destination search results with a circular type icon, the region name highlighted against
 * keyword, and a type tag whose text comes from getPlaceTypeName. A regionType of 0 gets the city
 * tag style and shows parentNameCn below the name; every other type gets the default style and
 * shows the address instead. keyword is read on each bind, so a change shows only on rows bound
 * afterward.
 */
package com.fenvolia.train.hotel.adapter

import com.fenvolia.train.hotel.app.ext.*

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setHighlightText
import com.fenvolia.train.commonservice.hotel.response.HotelSearchDestinationResponse
import com.fenvolia.train.hotel.R

/**搜索地名适配器*/
class HotelSearchAdapter(list: ArrayList<HotelSearchDestinationResponse>): BaseQuickAdapter<HotelSearchDestinationResponse, BaseViewHolder>(R.layout.item_hotel_search_destination,list) {
    /**关键词*/
    var keyword:String? = null

    override fun convert(holder: BaseViewHolder, item: HotelSearchDestinationResponse) {
        // A null regionTypeIcon is passed as an empty string, and the landmark drawable serves as
        // both the placeholder and the error image.
        holder.itemView.findViewById<ImageView>(R.id.hotel_search_key_result_icon).loadImage(item.regionTypeIcon?:"", placeholder = R.drawable.hotel_landmark, errorRes = R.drawable.hotel_landmark, circleCrop = true)
        holder.itemView.findViewById<TextView>(R.id.hotel_search_key_result_title).setHighlightText(item.regionNameCn.toString(),keyword.orEmpty())
        val infoView = holder.itemView.findViewById<TextView>(R.id.hotel_key_type_name)
        infoView.text = item.regionType.getPlaceTypeName()
        // Each branch sets background, colour, text and visibility, so a recycled row is fully
        // restyled; the description is hidden when its source field is null or empty.
        if(item.regionType == 0){
            infoView.setBackgroundResource(R.drawable.hotel_item_keyword_state_city_bg)
            infoView.setTextColor(Color.parseColor("#00B75C"))
            holder.itemView.findViewById<TextView>(R.id.hotel_key_des).apply {
                this.visibility = if (item.parentNameCn.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.text = item.parentNameCn
            }
        }else {
            infoView.setBackgroundResource(R.drawable.hotel_item_keyword_state_bg)
            infoView.setTextColor(Color.parseColor("#cc007aff"))
            holder.itemView.findViewById<TextView>(R.id.hotel_key_des).apply {
                this.visibility = if (item.address.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.text = item.address
            }
        }
    }
}

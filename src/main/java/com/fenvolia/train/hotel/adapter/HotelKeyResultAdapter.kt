/*
 * Shows keyword search results as rows with an icon, a name highlighted against keyword, an
 * optional address and a coloured type tag. The caller sets keyword, and each bind reads it, so a
 * new keyword only shows on rows bound after it changes.
 */
package com.fenvolia.train.hotel.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setHighlightText
import com.fenvolia.train.commonservice.hotel.response.KeywordRes
import com.fenvolia.train.hotel.R

class HotelKeyResultAdapter(list: ArrayList<KeywordRes>): BaseQuickAdapter<KeywordRes, BaseViewHolder>(
    R.layout.hotel_item_keyword_result, list) {

    /**关键词*/
    var keyword:String? = null

    override fun convert(holder: BaseViewHolder, item: KeywordRes) {
        holder.itemView.findViewById<ImageView>(R.id.hotel_search_key_result_icon).loadImage(item.typeIcon.toString())
        // keyword.orEmpty() lets a keyword that was never set be passed as a non-null string.
        holder.itemView.findViewById<TextView>(R.id.hotel_search_key_result_title).setHighlightText(item.name.toString(),keyword.orEmpty())
        holder.itemView.findViewById<TextView>(R.id.hotel_key_des).apply {
            // Visibility and text are both set on every bind, so a recycled row never keeps the
            // address of an earlier item.
            this.visibility = if (item.address.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = item.address
        }
        val holderTypeName = holder.itemView.findViewById<TextView>(R.id.hotel_key_type_name).apply {
            this.text = item.typeName
        }
        // Only a type name equal to the literal gets the city background and colour; any other
        // value, null included, gets the default tag style.
        if(item.typeName.equals("城市")){
            holderTypeName.setBackgroundResource(R.drawable.hotel_item_keyword_state_city_bg)
            holderTypeName.setTextColor(Color.parseColor("#00B75C"))
        }else{
            holderTypeName.setBackgroundResource(R.drawable.hotel_item_keyword_state_bg)
            holderTypeName.setTextColor(Color.parseColor("#cc007aff"))
        }
    }
}

/*
 * Binds hotel template entries to hotel_item_template rows through BaseQuickAdapter, which calls
 * convert with a recycled holder for each item shown.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.checkUrl
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.hotel.response.HotelTemplatesListResponse
import com.fenvolia.train.hotel.R

class TemplatesAdapter(list: ArrayList<HotelTemplatesListResponse>) :
    BaseQuickAdapter<HotelTemplatesListResponse, BaseViewHolder>(
        R.layout.hotel_item_template,
        list
    ) {
    override fun convert(holder: BaseViewHolder, item: HotelTemplatesListResponse) {
        // The icon URL passes through checkUrl with a fixed image host before loading. The default
        // template drawable shows while the image loads and if loading fails, and the image is
        // center-cropped.
        holder.itemView.findViewById<ImageView>(R.id.ivHotelTemplate)
            .loadImage(
                checkUrl(item.iconImage, "https://img.travel-images.example"),
                placeholder = R.drawable.hotel_template_default,
                errorRes = R.drawable.hotel_template_default,
                centerCrop = true
            )
        // Both texts are set on every bind so that a recycled row never keeps the previous item's
        // titles.
        holder.itemView.findViewById<TextView>(R.id.tvSubHotelTitle).text(item.subTitle)
        holder.itemView.findViewById<TextView>(R.id.tvHotelTitle).text(item.title)
    }
}

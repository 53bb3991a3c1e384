/*
 * Renders each Discount as a row with an icon, a title, an optional subtitle and a price text
 * colored from the item's contentColor string. BaseQuickAdapter calls convert for each row it
 * shows. Rows with discountType 1 also show a gray right arrow after the price, and taps on their
 * title or price call the adapter's single onDiscountAction callback.
 */
package com.fenvolia.train.hotel.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setEndDrawableImageAndText
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.Discount
import com.fenvolia.train.hotel.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class HotelSvipListAdapter(list: ArrayList<Discount>) : BaseQuickAdapter<Discount, BaseViewHolder>(R.layout.item_svip, list) {
  /**
   * All rows share this callback, and it receives no item. While it is null, taps on type 1 rows
   * do nothing.
   */
  var  onDiscountAction: (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Discount) {
        val iv: ImageView = holder.itemView.findViewById(R.id.iv)
        val tvName: TextView = holder.itemView.findViewById(R.id.tvName)
        val tvPrice: TextView = holder.itemView.findViewById(R.id.tvPrice)
        item.discountIcon?.let { iv.loadImage(it, 0) }
        tvName.text(item.discountTitle)
        //副标题
        val tvDiscountDescription:TextView = holder.itemView.findViewById(R.id.tvDiscountDescription)
        // Visibility is set on both paths, so a reused row never shows an old subtitle.
        if(item.discountDescription.isNotEmpty()){
            tvDiscountDescription.text(item.discountDescription)
            tvDiscountDescription.visible()
        }else{
            tvDiscountDescription.gone()
        }


        if (item.discountType == 1) {
            // A null discountContent becomes empty text beside the arrow.
            tvPrice.setEndDrawableImageAndText(R.drawable.icon_right_gray, text = item.discountContent ?: "")
        } else {
            tvPrice.text(item.discountContent)
        }
        // contentColor is a string Color.parseColor accepts, such as "#FF6600"; the color applies
        // in both branches. A missing or malformed one keeps the layout's text_fail color.
        tvPrice.setTextColor(runCatching { Color.parseColor(item.contentColor) }.getOrElse { getColor(R.color.text_fail) })
        // Listeners are replaced on every bind, and rows of any other discountType ignore the tap.
        tvPrice.onClick {
            if (item.discountType == 1) {
                onDiscountAction?.invoke()
            }
        }
        tvName.onClick {
            if (item.discountType == 1) {
                onDiscountAction?.invoke()
            }
        }
    }
}

/*
 * Renders each Discount in the pop-up list as just its title and content text, with no icon, color
 * or click handling.
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonservice.hotel.response.Discount
import com.fenvolia.train.hotel.R

class HotelSvipListPopViewAdapter(list: ArrayList<Discount>) : BaseQuickAdapter<Discount, BaseViewHolder>(R.layout.item_svip_pop, list) {

    override fun convert(holder: BaseViewHolder, item: Discount) {
        val tvName: TextView = holder.itemView.findViewById(R.id.tvName)
        val tvPrice: TextView = holder.itemView.findViewById(R.id.tvPrice)
        tvName.text(item.discountTitle)
        // discountType is not read here, so type 1 rows get no arrow.
        tvPrice.text(item.discountContent)
    }

}

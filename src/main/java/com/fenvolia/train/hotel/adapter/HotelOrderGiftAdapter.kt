/*
 * Lists the gift products of an order, one text row per item, binding only productName.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.GiftProducts
import com.fenvolia.train.hotel.R

class HotelOrderGiftAdapter (list: ArrayList<GiftProducts>) :
    BaseQuickAdapter<GiftProducts, BaseViewHolder>(R.layout.hotel_order_gift_item,list)
{
    override fun convert(holder: BaseViewHolder, item: GiftProducts) {

        holder.setText(R.id.hotel_gift_item,item.productName)

    }
}

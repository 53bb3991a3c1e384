/*
 * Supplies one row of the hotel_bottom_coupon_selected_item layout for each BaseReq in the given
 * list through BaseQuickAdapter; convert binds no views, so every row appears exactly as the
 * layout inflates.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.hotel.R
import com.tencent.mm.opensdk.modelbase.BaseReq

import java.util.ArrayList

class HotelBottomCouponAdapter(list: ArrayList<BaseReq>) :
    BaseQuickAdapter<BaseReq, BaseViewHolder>(R.layout.hotel_bottom_coupon_selected_item,list)  {
    override fun convert(holder: BaseViewHolder, item: BaseReq) {

    }
}

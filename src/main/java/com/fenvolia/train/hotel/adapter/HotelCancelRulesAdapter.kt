/*
 * Lists cancellation rules as two text columns per CancelInfoList: the time on the left and the
 * short description on the right. Both columns turn green when the description reads "免费取消" and
 * grey otherwise.
 */
package com.fenvolia.train.hotel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.hotel.response.CancelInfoList
import com.fenvolia.train.hotel.R

import java.util.ArrayList

class HotelCancelRulesAdapter(list: ArrayList<CancelInfoList>) :
    BaseQuickAdapter<CancelInfoList, BaseViewHolder>(R.layout.item_cancel_rules,list)  {
    override fun convert(holder: BaseViewHolder, item: CancelInfoList) {
        holder.setText(R.id.tv_cr_item_left, item.cancelTime)
        holder.setText(R.id.tv_cr_item_right, item.shortDesc)
        // An exact string match is required; the else branch resets both colours so a recycled row
        // does not keep green from an earlier item.
        if ("免费取消" == item.shortDesc) {
            holder.setTextColorRes(R.id.tv_cr_item_left, R.color._00A296)
            holder.setTextColorRes(R.id.tv_cr_item_right, R.color._00A296)
        } else {
            holder.setTextColorRes(R.id.tv_cr_item_left, R.color.text_86)
            holder.setTextColorRes(R.id.tv_cr_item_right, R.color.text_86)
        }
    }

}

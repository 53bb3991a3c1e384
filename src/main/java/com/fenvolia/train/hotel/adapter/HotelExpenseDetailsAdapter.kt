/*
 * Lists meal expense lines, one per MealItem. Each row shows the item's name and, when a price
 * exists, a price line of the form "￥<price> X <num>".
 */
package com.fenvolia.train.hotel.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.isNotEmptyObj
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonservice.hotel.response.MealItem
import com.fenvolia.train.hotel.R

import java.util.ArrayList

import me.hgj.jetpackmvvm.ext.view.visibleOrGone

class HotelExpenseDetailsAdapter(date: ArrayList<MealItem>) :
    BaseQuickAdapter<MealItem, BaseViewHolder>(R.layout.hotel_item_expense_details, date) {

    override fun convert(holder: BaseViewHolder, item: MealItem) {
        val dateTV = holder.itemView.findViewById<TextView>(R.id.tv_expense_item_date)
        val priceTV = holder.itemView.findViewById<TextView>(R.id.tv_expense_details_pay)
        dateTV.text = item.showName
        // The price line is hidden when price is empty according to isNotEmptyObj, yet its text is
        // still assigned below.
        priceTV.visibleOrGone(item.price.isNotEmptyObj())
        priceTV.text =
            "￥" + (item.price.showNoZeroString()) + " X " + item.num
    }


}

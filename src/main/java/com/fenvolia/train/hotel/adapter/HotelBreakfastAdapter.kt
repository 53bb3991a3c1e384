/*
 * Shows a list of day-by-day breakfast entries, one row per DayMealTable. Each row gets a short
 * date, a portion label coloured by whether breakfast is included, and a divider whose visibility
 * depends on the row's position and the size of the list it was built with.
 */
package com.fenvolia.train.hotel.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.MM_DD
import com.fenvolia.train.commonres.ext.YYYY_MM_DD
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonservice.hotel.response.DayMealTable
import com.fenvolia.train.hotel.R

import java.util.ArrayList

class HotelBreakfastAdapter(list: ArrayList<DayMealTable>) :
    BaseQuickAdapter<DayMealTable, BaseViewHolder>(R.layout.hotel_item_breakfast,list) {

    /**
     * Keeps the same list object handed to the base adapter, so its size can be used to find the
     * last row.
     */
    private val dayMealTables = list
    override fun convert(holder: BaseViewHolder, item: DayMealTable) {
        // The date arrives in YYYY_MM_DD form and is parsed, then reformatted to MM_DD for
        // display.
        holder.setText(R.id.tv_hotel_item_breakfast_date, TimeUtils.date2String(TimeUtils.string2Date(item.date, YYYY_MM_DD), MM_DD))
        // A null breakfastShare counts as 0, so it shows the "无早" label in text_86 grey, while a
        // positive count such as 2 shows "2份早餐" in _00A296.
        val num = item.breakfastShare ?: 0
        holder.setText(R.id.tv_hotel_item_breakfast_label, if (num>0) "${num}份早餐" else "无早")
        holder.setTextColor(
            R.id.tv_hotel_item_breakfast_label,
            if (num>0) R.color._00A296.getColor() else R.color.text_86.getColor()
        )
        // Hide the divider after every third item and after the last one
        holder.setGone(
            R.id.view_hotel_item_breakfast,
            ((holder.absoluteAdapterPosition + 1) % 3 == 0)
                    || (holder.absoluteAdapterPosition == dayMealTables.size - 1)
        )
    }
}

/*
 * A seat list where each row shows the seat name, its price and a checkbox bound to
 * SeatBean.isChecked. Tapping the row or the checkbox flips the flag on the item itself, so the
 * caller reads the selection back from the list it passed in.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.train.app.utils.formatDecimalPlain
import com.fenvolia.traintravel.R

/**
 * 选择座位列表
 */
class ChooseSeatAdapter(list: ArrayList<SeatBean>):
    BaseQuickAdapter<SeatBean, BaseViewHolder>(R.layout.item_choose_seating,list) {

    override fun convert(holder: BaseViewHolder, item: SeatBean) {
        holder.setText(R.id.tv_item_choose_seat_seat,item.seatName)
        holder.setText(R.id.tv_item_choose_seat_price,"¥${item.seatPrice.formatDecimalPlain()}")
        val checkBox = holder.getView<CheckBox>(R.id.cb_item_choose_seat_icon)
        checkBox.isChecked = item.isChecked
        // Listeners are set again on every bind, so a recycled row always flips the item it
        // currently shows. Each listener writes the item first and then mirrors it onto the
        // checkbox.
        holder.itemView.setOnClickListener {
            item.isChecked = !item.isChecked
            checkBox.isChecked = item.isChecked
        }
        checkBox.setOnClickListener {
            item.isChecked = !item.isChecked
            checkBox.isChecked = item.isChecked
        }
    }
}

/*
 * Shows one checkbox row per seat. A tap flips the seat's isChecked flag and adds it to, or
 * removes it from, the caller's selects list. That same list is then passed to onSelectChange. No
 * cap on the number of picks applies here.
 */
package com.fenvolia.train.mvp.ui.adapter.grabvotes

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.grabvotes.SeatBean
import com.fenvolia.traintravel.R

class RobRecommendSeatAdapter(
    list: ArrayList<SeatBean>,
    private val selects: ArrayList<SeatBean>,
    private var onSelectChange: ((ArrayList<SeatBean>) -> Unit)? = null
) :
    BaseQuickAdapter<SeatBean, BaseViewHolder>(R.layout.item_rob_recommend_seat, list) {

    override fun convert(holder: BaseViewHolder, item: SeatBean) {
        holder.setText(R.id.tv_rob_recommend_seat_str, item.seatName)
        val checkBox = holder.getView<CheckBox>(R.id.cb_rob_recommend_seat_icon)
        checkBox.isChecked = item.isChecked
        checkBox.setOnClickListener {
            // The flag is read before it flips, so a seat that was checked gets removed and an
            // unchecked one gets added.
            if (item.isChecked) {
                selects.remove(item)
            } else {
                selects.add(item)
            }
            item.isChecked = !item.isChecked
            checkBox.isChecked = item.isChecked
            onSelectChange?.invoke(selects)
        }
    }
}

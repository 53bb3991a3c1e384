/*
 * Binds each popup menu button's name and shows a divider under every item except the last.
 */
package com.fenvolia.train.travel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.ButtonUI
import com.fenvolia.train.travel.R

class TripMenuListAdapter(list: ArrayList<ButtonUI>) :
    BaseQuickAdapter<ButtonUI, BaseViewHolder>(R.layout.travel_pop_menu_item, list) {
    val buttons: ArrayList<ButtonUI> = list

    override fun convert(holder: BaseViewHolder, item: ButtonUI) {
        holder.setText(R.id.tv_travel_menu_str, item.name)
        // With 3 buttons, only position 2 hides its divider.
        if (holder.absoluteAdapterPosition == buttons.size - 1) {
            holder.setGone(R.id.line_travel_menu_1, true)
        } else {
            // Recycled holders may carry a hidden divider from a last-row bind, so it is shown
            // again explicitly.
            holder.setGone(R.id.line_travel_menu_1, false)
        }
    }
}

/*
 * Renders a selectable option list. Each row shows a label, a check mark while the item is checked
 * and an optional info line, and the last row has no divider.
 */
package com.fenvolia.train.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.bean.card.BleItem4TypeBean

class BleItem4TypeAdapter(private val items: ArrayList<BleItem4TypeBean>) :BaseQuickAdapter<BleItem4TypeBean, BaseViewHolder>(R.layout.card_item_ble_type,items){

    override fun convert(holder: BaseViewHolder, item: BleItem4TypeBean) {
        // setVisible keeps the icon's space when it is hidden, so rows stay aligned, and a null
        // isChecked counts as unchecked.
        holder.setVisible(R.id.iv_ibt_beep, item.isChecked ?: false)
        holder.setText(R.id.tv_ibt_beep,item.str)
        // items is the same list the adapter shows, so the divider is hidden only when this row's
        // position is the final index.
        if(holder.absoluteAdapterPosition == items.size-1){
            holder.setGone(R.id.view_ibt_line, true)
        } else {
            holder.setGone(R.id.view_ibt_line, false)
        }
        // The info text is written only when info is non-null.
        item.info?.let {
            holder.setText(R.id.tv_ibt_beep_info,it)
        }

    }
}

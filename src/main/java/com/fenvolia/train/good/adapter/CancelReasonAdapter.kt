/*
 * Renders one cancellation reason per row, with a selected or unselected icon taken from the
 * item's isSelect flag, so a change in selection shows only after the row is rebound.
 */
package com.fenvolia.train.good.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.good.CancelReasonResponse
import com.fenvolia.train.good.R

class CancelReasonAdapter(list: ArrayList<CancelReasonResponse>) :
    BaseQuickAdapter<CancelReasonResponse, BaseViewHolder>(R.layout.good_item_cancel_reason, list) {
    override fun convert(holder: BaseViewHolder, item: CancelReasonResponse) {
        holder.setText(R.id.tv_item_cancel_reason_content, item.title)
        // Both branches set the icon, so a recycled row never keeps the previous reason's
        // selection state.
        if (item.isSelect) {
            holder.setImageResource(R.id.iv_item_cancel_reason_icon, R.drawable.good_pay_select)
        } else {
            holder.setImageResource(R.id.iv_item_cancel_reason_icon, R.drawable.good_pay_un_select)
        }
    }
}

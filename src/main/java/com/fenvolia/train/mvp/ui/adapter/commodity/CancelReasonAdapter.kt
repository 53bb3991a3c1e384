/*
 * Shows each cancel reason with a selected or unselected icon, chosen by its isSelect flag. The
 * adapter only reads that flag, so changing the choice means updating the items' isSelect and
 * rebinding the affected rows.
 */
package com.fenvolia.train.mvp.ui.adapter.commodity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.CancelReasonResponse
import com.fenvolia.traintravel.R

class CancelReasonAdapter(list: ArrayList<CancelReasonResponse>) :
    BaseQuickAdapter<CancelReasonResponse, BaseViewHolder>(R.layout.item_cancel_reason, list) {
    override fun convert(holder: BaseViewHolder, item: CancelReasonResponse) {
        holder.setText(R.id.tv_item_cancel_reason_content, item.title)
        // Both cases set the icon, so a recycled row never keeps the previous item's state.
        if (item.isSelect){
            holder.setImageResource(R.id.iv_item_cancel_reason_icon, R.drawable.pay_select)
        } else {
            holder.setImageResource(R.id.iv_item_cancel_reason_icon, R.drawable.pay_un_select)
        }
    }
}

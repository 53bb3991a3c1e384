/*
 * Binds each RobChargeDetailBean to a row of the rob_item_rcd_content layout, filling the label,
 * type and price text and an amount prefixed with "x" that is hidden when the amount is null.
 */
package com.fenvolia.train.rob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonservice.rob.bean.RobChargeDetailBean
import com.fenvolia.train.rob.R

class RcdContentAdapter(msgList: ArrayList<RobChargeDetailBean>) :
    BaseQuickAdapter<RobChargeDetailBean, BaseViewHolder>(R.layout.rob_item_rcd_content, msgList) {
    override fun convert(holder: BaseViewHolder, item: RobChargeDetailBean) {
        holder.setText(R.id.tv_rcd_content_label, toStrings(item.label))
        holder.setText(R.id.tv_rcd_content_type, toStrings(item.type))
        holder.setText(R.id.tv_rcd_content_price, toStrings(item.price))
        holder.setText(R.id.tv_rcd_content_amount, "x" + toStrings(item.amount))
        // The amount text is set before this check, so amount 2 shows "x2". Both branches call
        // setGone so that a recycled row is shown again when its new item has an amount.
        if (item.amount != null) {
            holder.setGone(R.id.tv_rcd_content_amount, false)
        } else {
            holder.setGone(R.id.tv_rcd_content_amount, true)
        }
    }

}

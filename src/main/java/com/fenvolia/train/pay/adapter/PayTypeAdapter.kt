/*
 * Renders payment-type rows with BaseQuickAdapter, which calls convert for each item it binds. The
 * checkmark comes from the item's own isSelect field, so the caller must change that field and
 * notify the adapter to move it.
 */
package com.fenvolia.train.pay.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonservice.pay.bean.PayTypeResponse
import com.fenvolia.train.pay.R

class PayTypeAdapter(list: ArrayList<PayTypeResponse>) :
    BaseQuickAdapter<PayTypeResponse, BaseViewHolder>(R.layout.pay_item_type, list) {

    override fun convert(holder: BaseViewHolder, item: PayTypeResponse) {
        if (item.isSelect) {
            holder.setImageResource(R.id.iv_item_pay_type_select, R.drawable.pay_select)
        } else {
            holder.setImageResource(R.id.iv_item_pay_type_select, R.drawable.pay_un_select)
        }
        // Only payType "2" gets pay_wechat; every other value, null included, falls back to
        // pay_ali.
        if ("2" == item.payType) {
            holder.setImageResource(R.id.iv_item_pay_type, R.drawable.pay_wechat)

        } else {
            holder.setImageResource(R.id.iv_item_pay_type, R.drawable.pay_ali)
        }
        holder.setText(R.id.tv_item_pay_type, item.payName)
    }

}

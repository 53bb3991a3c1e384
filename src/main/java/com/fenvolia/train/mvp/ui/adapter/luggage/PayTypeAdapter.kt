/*
 * Shows one payment option per row: a selected or unselected marker, an icon chosen by payType,
 * and the option's name.
 */
package com.fenvolia.train.mvp.ui.adapter.luggage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.PayTypeResponse
import com.fenvolia.traintravel.R

class PayTypeAdapter(data: ArrayList<PayTypeResponse>) :
    BaseQuickAdapter<PayTypeResponse, BaseViewHolder>(R.layout.item_pay_type, data) {
    override fun convert(helper: BaseViewHolder, item: PayTypeResponse) {
        // The marker is set in both branches, so a recycled row never keeps the previous item's
        // selection state.
        if (item.isSelect) {
            helper.setImageResource(R.id.iv_item_pay_type_select, R.drawable.pay_select)
        } else {
            helper.setImageResource(R.id.iv_item_pay_type_select, R.drawable.pay_un_select)
        }
        // Only payType "2" gets its own icon; any other value falls to the second icon. A null
        // value also falls there, because the literal on the left compares it as unequal.
        if ("2" == item.payType) {
            helper.setImageResource(R.id.iv_item_pay_type, R.drawable.pay_wechat)
        } else {
            helper.setImageResource(R.id.iv_item_pay_type, R.drawable.pay_ali)
        }
        helper.setText(R.id.tv_item_pay_type, item.payName)
    }
}

/*
 * Binds scramble-payment options, showing each option's icon resource and name plus a checkbox
 * drawable set from the selected flag that BaseTrackerAdapter supplies.
 */
package com.fenvolia.train.pay.adapter

import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.pay.bean.RobPayBean
import com.fenvolia.train.pay.R

class RobPayAdapter(data: ArrayList<RobPayBean>) :
    BaseTrackerAdapter<RobPayBean>(R.layout.pay_item_rob, data) {
    override fun bind(holder: BaseTrackerHolder, item: RobPayBean, selected: Boolean) {
        // A null payResource falls back to the pay_wechat drawable.
        holder.setImageResource(R.id.iv_rob_pay_type, item.payResource ?: R.drawable.pay_wechat)
        holder.setText(R.id.tv_rob_pay_type, item.payName)
        if (selected) {
            holder.setImageResource(R.id.iv_rob_pay_type_select, R.drawable.pay_cb_selected)
        } else {
            holder.setImageResource(R.id.iv_rob_pay_type_select, R.drawable.pay_cb_un_selected)
        }
    }

}

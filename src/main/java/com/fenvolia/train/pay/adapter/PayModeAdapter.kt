/*
 * Binds one payment channel per row. The icon is loaded with a circular crop, the name is shown,
 * and a checkbox drawable follows the selected flag that BaseTrackerAdapter passes into bind.
 */
package com.fenvolia.train.pay.adapter

import android.widget.ImageView
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.widget.track.BaseTrackerAdapter
import com.fenvolia.train.commonservice.pay.bean.PaymentChannel
import com.fenvolia.train.pay.R

class PayModeAdapter(data: ArrayList<PaymentChannel>) :
    BaseTrackerAdapter<PaymentChannel>(R.layout.item_pay_mode, data) {
    override fun bind(holder: BaseTrackerHolder, item: PaymentChannel, selected: Boolean) {
        holder.getView<ImageView>(R.id.iv_pm_type)
            .loadImage(item.payIcon, circleCrop = true)
        holder.setText(R.id.tv_pm_type, item.payChannelName)
        // Both branches set the checkbox image, so a recycled row never keeps a stale state.
        if (selected) {
            holder.setImageResource(R.id.iv_pm_type_select, R.drawable.pay_cb_selected)
        } else {
            holder.setImageResource(R.id.iv_pm_type_select, R.drawable.pay_cb_un_selected)
        }
    }

}

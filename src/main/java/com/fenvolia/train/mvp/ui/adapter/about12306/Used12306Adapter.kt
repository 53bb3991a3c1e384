/*
 * Lists passengers by name with a BaseQuickAdapter row layout. When showSwitchAccount is true,
 * each row's tvLogin also reads as a switch-account prompt in grey.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.traintravel.R

class Used12306Adapter(list: ArrayList<TrainPassengerResponse>?,
    private val showSwitchAccount: Boolean = false): BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_12306_used_number, list) {
    override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
        // Only the true case writes tvLogin; with the default false, the layout's own text and
        // color stay.
        if (showSwitchAccount) {
            holder.setText(R.id.tvLogin, "切换账号")
            holder.setTextColor(R.id.tvLogin, Color.parseColor("#FF909399"))
        }
        holder.setText(R.id.username, item.passengerName)
    }
}

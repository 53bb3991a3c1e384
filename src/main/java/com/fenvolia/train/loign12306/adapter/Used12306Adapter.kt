/*
 * Renders each passenger as an item_12306_used_number row with the passenger name; when checkPhone
 * is set, tvLogin also gets the check-phone string and the login12306_FF909399 color.
 */
package com.fenvolia.train.loign12306.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.login12306.R

/**
 * checkPhone is read only while binding, so changing it affects a row only once that row is bound
 * again, for example after a notify call.
 */
class Used12306Adapter(list: ArrayList<TrainPassengerResponse>?, var checkPhone: Boolean = false) :
    BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_12306_used_number, list) {
    override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
        // With checkPhone false nothing touches tvLogin, so it keeps the text and color from the
        // layout.
        if (checkPhone) {
            holder.setText(R.id.tvLogin, context.getString(R.string.login12306_check_phone))
            holder.setTextColor(R.id.tvLogin, getColor(R.color.login12306_FF909399))
        }
        holder.setText(R.id.username, item.passengerName)
    }
}

/*
 * Renders each passenger as an item_add_user_12306 row, showing the name and the passport number
 * passed through formatHidden.
 */
package com.fenvolia.train.loign12306.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.login12306.R

class AddUserAdapter(list: ArrayList<TrainPassengerResponse>) :
    BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(R.layout.item_add_user_12306, list) {
    override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {
        holder.setText(R.id.tv_name, item.passengerName)
        // The 6, 4 and '*' arguments go to formatHidden unchanged; which characters are kept or
        // replaced is decided by that extension.
        holder.setText(
            R.id.tv_passengerPassportNum, item.passengerPassportNum.formatHidden(
                6,
                4,
                '*'
            )
        )
    }
}

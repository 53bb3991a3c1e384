/*
 * Lists past disconnection records, each showing the card's name, the time and the location where
 * the connection was lost.
 */
package com.fenvolia.train.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.card.R
import com.fenvolia.train.commonservice.card.BleLocationHistoryResponse

class BleLocHistoryAdapter(list: ArrayList<BleLocationHistoryResponse>) : BaseQuickAdapter<BleLocationHistoryResponse, BaseViewHolder>(R.layout.card_ble_loc_history, list) {

    override fun convert(holder: BaseViewHolder, item: BleLocationHistoryResponse) {
        // The nickname is used when it is non-null, so an empty nickname still wins over
        // deviceName.
        holder.setText(R.id.tv_ble_loc_history_name, item.nickName ?: item.deviceName)
        holder.setText(R.id.tv_ble_loc_history_date, item.time ?: "")
        // A null location leaves only the fixed prefix on screen rather than the text "null".
        holder.setText(R.id.tv_ble_loc_history_address, "断开位置：${item.location ?: ""}")
    }
}

/*
 * Binds disconnection history entries to rows, showing a device label, a time and the location
 * where the disconnection happened.
 */
package com.fenvolia.train.mvp.ui.adapter.electron

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.response.BleLocationHistoryResponse
import com.fenvolia.traintravel.R

class BluetoothLocHistoryAdapter(list: ArrayList<BleLocationHistoryResponse>): BaseQuickAdapter<BleLocationHistoryResponse,
        BaseViewHolder>(R.layout.bluetooth_loc_history,list) {

    override fun convert(holder: BaseViewHolder, item: BleLocationHistoryResponse) {
        holder.apply {
            // The nickname is used when it is non-null, and the device name otherwise.
            setText(R.id.tv_bluetooth_loc_history_name,
                item.nickName ?: item.deviceName)
            setText(R.id.tv_bluetooth_loc_history_date, item.time ?: "")
            // A null location still leaves the "断开位置：" prefix, with nothing after it.
            setText(R.id.tv_bluetooth_loc_history_address, "断开位置：${item.location ?: ""}")
        }
    }
}

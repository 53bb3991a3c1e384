/*
 * Binds each scanned BLE device to one row of the bluetooth_choose layout, filling in only the
 * device name.
 */
package com.fenvolia.train.mvp.ui.adapter.electron

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.data.BleDevice
import com.fenvolia.traintravel.R

/**
 * 蓝牙搜索列表适配器
 */
class BluetoothChooseAdapter(list: ArrayList<BleDevice>):
    BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.bluetooth_choose,list) {

    override fun convert(holder: BaseViewHolder, item: BleDevice) {
        // A device that reports no name gets an empty label instead of the text "null".
        holder.setText(R.id.tv_bluetooth_choose_name,item.name ?: "")
    }
}

/*
 * Lists BLE devices found by a fastble scan, showing each device's advertised name in a row.
 */
package com.fenvolia.train.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.data.BleDevice
import com.fenvolia.train.card.R

class BleSearchDeviceAdapter(list: ArrayList<BleDevice>) :BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.card_item_search_device,list){

    override fun convert(holder: BaseViewHolder, item: BleDevice) {
        // Devices that advertise no name get a blank row label instead of the text "null".
        holder.setText(R.id.tv_ble_sd_name,item.name ?: "")
    }
}

/*
 * Shows each bound card's device name next to a label for its configured prompt tone.
 */
package com.fenvolia.train.card.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean

class BleItemSettingAdapter(list: ArrayList<BleDeviceInfoBean>) :BaseQuickAdapter<BleDeviceInfoBean, BaseViewHolder>(R.layout.card_item_ble_setting_child,list){

    override fun convert(holder: BaseViewHolder, item: BleDeviceInfoBean) {
        holder.setText(R.id.tv_ibsc_name,item.netEntity?.deviceName)
        // cardPrompt "0", "1" and "2" select the first, second and third tone labels. Any other
        // value, including null, falls back to the first, so "1" shows the second label.
        val str :String = when(item.netEntity?.cardPrompt){
            "0"-> "提示音1"
            "1" -> "提示音2"
            "2" -> "提示音3"
            else -> "提示音1"
        }
        holder.setText(R.id.tv_ibsc_ring,str)
    }
}

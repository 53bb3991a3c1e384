@file:JvmName("ICardServiceKt")

package com.fenvolia.train.commonservice.card

import androidx.lifecycle.MutableLiveData

import com.fenvolia.train.commonres.bean.card.BleDeviceInfoBean

/**
 * 在此处定义包裹蓝牙模块的全局参数
 */
/**此处定义全局所有蓝牙模式的模式, -9999 表示未设置*/
val modeDeviceMap: HashMap<String, Int> = hashMapOf("0" to -9999, "1" to -9999, "2" to -9999)

/**需要告知的消息内容*/
var notificationStr: String = ""

/**弹框的类型*/
var popType = -1

/**此处定义所有蓝牙的设备列表*/
val globalBleDeviceList = MutableLiveData<ArrayList<BleDeviceInfoBean>>()

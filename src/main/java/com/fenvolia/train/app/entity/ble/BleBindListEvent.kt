package com.fenvolia.train.app.entity.ble

/**
 * 蓝牙绑定更新事件
 *@param bleBindList 蓝牙绑定历史集合
 */
data class BleBindListEvent(var bleBindList: ArrayList<BluetoothEntity>? = null
)

package com.fenvolia.train.app.entity.ble

/**
 * 蓝牙信息
 */
data class BleEvent(var notification: Int? = null)

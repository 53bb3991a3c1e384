package com.fenvolia.train.app.entity.ble

/**
 * ble出队
 *@param index index
 */
data class BlePopEvent(var index: Int = 0)

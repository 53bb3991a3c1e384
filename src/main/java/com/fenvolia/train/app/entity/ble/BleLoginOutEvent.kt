package com.fenvolia.train.app.entity.ble

/**
 * 登出beble
 *@param name name
 */
data class BleLoginOutEvent(var name: String? = null)

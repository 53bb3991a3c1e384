package com.fenvolia.train.app.entity.ble

/**
 * 更新multi
 *@param mac mac
 */
data class BleUpdateEvent(var mac: String? = null)

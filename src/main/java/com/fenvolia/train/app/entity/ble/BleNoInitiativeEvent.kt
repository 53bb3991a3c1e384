package com.fenvolia.train.app.entity.ble

/**
 *@param mac mac
 *@param isActiveDisConnected 是否主动断开连接
 */
class BleNoInitiativeEvent(var mac: String? = null, var isActiveDisConnected: Boolean = false)

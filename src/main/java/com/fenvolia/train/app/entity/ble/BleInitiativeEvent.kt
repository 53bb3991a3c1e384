package com.fenvolia.train.app.entity.ble

/**
 *@param mac mac
 *@param isActiveDisConnected 是否主动断开连接
 */
class BleInitiativeEvent(var mac: String? = null, var isActiveDisConnected: Boolean = false)

package com.fenvolia.train.app.entity.ble

/**
 *@param nickName 昵称
 *@param mac mac
 *@param deviceName 名称
 *@param id id
 */
class BleDeviceInfo(val nickName: String?, val mac: String?, val deviceName: String?,
                    val id: Long?
)

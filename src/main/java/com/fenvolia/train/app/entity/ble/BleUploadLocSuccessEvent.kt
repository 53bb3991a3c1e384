package com.fenvolia.train.app.entity.ble

/**
 * 上报成功数量
 *@param result 上报数量
 */
data class BleUploadLocSuccessEvent(var result: Int? = null)

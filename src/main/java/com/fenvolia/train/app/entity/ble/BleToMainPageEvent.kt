package com.fenvolia.train.app.entity.ble

/**
 * 返回首页
 */
class BleToMainPageEvent(
        var number: Int = 0
)

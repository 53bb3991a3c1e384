/*
 * Defines one pop-up type, pairing a text label with integer code 0.
 */
package com.fenvolia.train.commonservice.card

enum class BlePopTypeEnum(val key: String, val value: Int) {

    // 回到设备列表页面
    TYPE_POP_2_DEVICE("回到设备列表页面", 0),
}

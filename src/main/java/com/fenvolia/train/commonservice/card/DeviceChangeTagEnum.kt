/*
 * Lists seven device change tags, each pairing a text label with a distinct integer code from 0 to
 * 6 in declaration order.
 */
package com.fenvolia.train.commonservice.card

enum class DeviceChangeTagEnum(val key: String, val value: Int) {

    // 手动报警
    TAG_CARD_ALARM("手动报警", 0),

    // 手动断开链接
    TAG_CARD_DISCONNECT("手动断开链接",1),

    // 电量
    TAG_CARD_BATTERY("电量", 2),

    // 厂商标识
    TAG_CARD_VENDOR_NUM("厂商标识", 3),

    // 模式报警
    TAG_CARD_MODE_ALARM("模式报警", 4),

    // 重命名昵称
    TAG_CARD_NICK_NAME("重命名昵称", 5),

    // 已经链接
    TAG_CARD_CONNECT(  "已经链接", 6)

}

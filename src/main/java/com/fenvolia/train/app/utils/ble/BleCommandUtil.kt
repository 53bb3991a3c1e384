package com.fenvolia.train.app.utils.ble

import com.blankj.utilcode.util.ConvertUtils

/**
 * Frames written to the luggage tag: 5A6B, the command, the payload's length (2 bytes), the payload and a
 * checksum (the sum of the bytes before it, low byte).
 */
object BleCommandUtil {

    @JvmStatic
    fun buildCommand(command: Int, vararg payload: Int): ByteArray {
        val bytes = mutableListOf(0x5A, 0x6B, command, payload.size shr 8, payload.size and 0xFF)
        bytes.addAll(payload.toList())
        bytes.add(bytes.sum() and 0xFF)
        return ConvertUtils.hexString2Bytes(bytes.joinToString("") { "%02X".format(it and 0xFF) })
    }

    /** the answer to the tag's 07 frame that asks for one (payload 01): 07 with payload 00 */
    @JvmStatic
    fun buildReplyCommand(): ByteArray = buildCommand(0x07, 0x00)
}

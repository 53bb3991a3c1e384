package com.fenvolia.train.app.utils.ble

/** Commands that ask the luggage tag for its data. */
object DataUtil {
    /** the enable frame (06, payload 00): the tag answers with its vendor code, battery and signal */
    @JvmStatic
    fun update(): ByteArray = BleCommandUtil.buildCommand(0x06, 0x00)
}

// Obfuscated name of blankj utilcode's ConvertUtils as the older generation calls it: hands on to
// ConvertUtils.
package com.blankj.utilcode.util

object j {
    /** bytes2HexString */
    @JvmStatic
    fun a(bytes: ByteArray?): String = ConvertUtils.bytes2HexString(bytes)

    /** dp2px */
    @JvmStatic
    fun c(dpValue: Float): Int = ConvertUtils.dp2px(dpValue)

    /** millis2FitTimeSpan */
    @JvmStatic
    fun h(millis: Long, precision: Int): String = ConvertUtils.millis2FitTimeSpan(millis, precision)
}

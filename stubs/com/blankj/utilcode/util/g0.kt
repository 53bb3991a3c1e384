// Obfuscated name of blankj utilcode's SizeUtils as the older generation calls it: hands on to SizeUtils.
package com.blankj.utilcode.util

object g0 {
    /** dp2px */
    @JvmStatic
    fun a(dpValue: Float): Int = SizeUtils.dp2px(dpValue)
}

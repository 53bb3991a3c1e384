// Obfuscated name of blankj utilcode's SizeUtils as the app calls it: hands on to SizeUtils.
package com.blankj.utilcode.util

object y0_2 {
    /** dp2px */
    @JvmStatic
    fun b(dpValue: Float): Int = SizeUtils.dp2px(dpValue)

    /** px2dp */
    @JvmStatic
    fun g(pxValue: Int): Int = SizeUtils.px2dp(pxValue.toFloat())
}

// Obfuscated name of blankj utilcode's ConvertUtils as the older generation calls it: hands on to
// ConvertUtils.
package com.blankj.utilcode.util

object a0 {
    /** dp2px */
    @JvmStatic
    fun a(dpValue: Float): Int = ConvertUtils.dp2px(dpValue)
}

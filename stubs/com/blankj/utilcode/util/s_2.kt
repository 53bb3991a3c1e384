// Obfuscated name of blankj utilcode's ColorUtils as the app calls it: hands on to ColorUtils.
package com.blankj.utilcode.util

object s_2 {
    /** getColor */
    @JvmStatic
    fun a(colorRes: Int): Int = ColorUtils.getColor(colorRes)
}

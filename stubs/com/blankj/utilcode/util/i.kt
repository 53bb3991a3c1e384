// Obfuscated name of blankj utilcode's ColorUtils as the older generation calls it (also as i_2): hands
// on to ColorUtils.
package com.blankj.utilcode.util

object i {
    /** getColor */
    @JvmStatic
    fun a(colorRes: Int): Int = ColorUtils.getColor(colorRes)
}

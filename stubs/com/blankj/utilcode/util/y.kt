// Obfuscated name of blankj utilcode's RegexUtils as the older generation calls it: hands on to
// RegexUtils.
package com.blankj.utilcode.util

object y {
    /** isMobileExact */
    @JvmStatic
    fun b(input: CharSequence?): Boolean = RegexUtils.isMobileExact(input)

    /** isURL */
    @JvmStatic
    fun d(input: CharSequence?): Boolean = RegexUtils.isURL(input)
}

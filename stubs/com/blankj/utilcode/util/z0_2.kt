// Obfuscated name of blankj utilcode's StringUtils as the app calls it: hands on to StringUtils.
package com.blankj.utilcode.util

object z0_2 {
    /** getString */
    @JvmStatic
    fun d(resId: Int): String = StringUtils.getString(resId)

    /** isTrimEmpty: null, empty or only white space */
    @JvmStatic
    fun g(text: CharSequence?): Boolean = StringUtils.isTrimEmpty(text?.toString())
}

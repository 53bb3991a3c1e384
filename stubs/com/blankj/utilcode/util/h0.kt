// Obfuscated name of blankj utilcode's StringUtils as the older generation calls it: hands on to
// StringUtils.
package com.blankj.utilcode.util

object h0 {
    /** getString */
    @JvmStatic
    fun b(id: Int): String = StringUtils.getString(id)

    /** getString with format arguments */
    @JvmStatic
    fun c(id: Int, vararg formatArgs: Any?): String = StringUtils.getString(id, *formatArgs)

    /** isEmpty */
    @JvmStatic
    fun d(s: CharSequence?): Boolean = StringUtils.isEmpty(s)
}

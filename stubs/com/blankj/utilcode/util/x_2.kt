// Obfuscated name of blankj utilcode's EncodeUtils as the app calls it: hands on to EncodeUtils.
package com.blankj.utilcode.util

object x_2 {
    /** urlDecode */
    @JvmStatic
    fun j(input: String?): String = EncodeUtils.urlDecode(input)
}

// Obfuscated name of blankj utilcode's ScreenUtils as the app calls it: hands on to ScreenUtils.
package com.blankj.utilcode.util

object e0 {
    /** getScreenWidth */
    @JvmStatic
    fun d(): Int = ScreenUtils.getScreenWidth()
}

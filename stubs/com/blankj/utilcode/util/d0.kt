// Obfuscated name of blankj utilcode's ScreenUtils as the older generation calls it: hands on to
// ScreenUtils.
package com.blankj.utilcode.util

object d0 {
    /** getScreenHeight */
    @JvmStatic
    fun a(): Int = ScreenUtils.getScreenHeight()

    /** getScreenWidth */
    @JvmStatic
    fun b(): Int = ScreenUtils.getScreenWidth()

    /** getAppScreenHeight */
    @JvmStatic
    fun c(): Int = ScreenUtils.getAppScreenHeight()

    /** getAppScreenWidth */
    @JvmStatic
    fun d(): Int = ScreenUtils.getAppScreenWidth()
}

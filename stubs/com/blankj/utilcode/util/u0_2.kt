// Obfuscated name of blankj utilcode's ScreenUtils as the app calls it: hands on to ScreenUtils.
package com.blankj.utilcode.util

import android.app.Activity

object u0_2 {
    /** setFullScreen */
    @JvmStatic
    fun o(activity: Activity) = ScreenUtils.setFullScreen(activity)

    /** setPortrait */
    @JvmStatic
    fun x(activity: Activity) = ScreenUtils.setPortrait(activity)

    /** getScreenWidth */
    @JvmStatic
    fun i(): Int = ScreenUtils.getScreenWidth()

    /** getAppScreenWidth */
    @JvmStatic
    fun d(): Int = ScreenUtils.getAppScreenWidth()

    /** getScreenHeight */
    @JvmStatic
    fun c(): Int = ScreenUtils.getScreenHeight()

    /** getAppScreenHeight */
    @JvmStatic
    fun g(): Int = ScreenUtils.getAppScreenHeight()
}

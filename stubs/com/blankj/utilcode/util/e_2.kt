// Obfuscated name of blankj utilcode's BarUtils as the app calls it: hands on to BarUtils.
package com.blankj.utilcode.util

import android.app.Activity

object e_2 {
    /** getStatusBarHeight */
    @JvmStatic
    fun k(): Int = BarUtils.getStatusBarHeight()

    /** getNavBarHeight */
    @JvmStatic
    fun i(): Int = BarUtils.getNavBarHeight()

    /** isNavBarVisible */
    @JvmStatic
    fun q(activity: Activity): Boolean = BarUtils.isNavBarVisible(activity)

    /** setStatusBarLightMode */
    @JvmStatic
    fun A(activity: Activity, isLightMode: Boolean) = BarUtils.setStatusBarLightMode(activity, isLightMode)
}

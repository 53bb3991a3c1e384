// Obfuscated name of blankj utilcode's AppUtils as the app calls it: hands on to AppUtils.
package com.blankj.utilcode.util

object c_2 {
    /** getAppPackageName */
    @JvmStatic
    fun n(): String = AppUtils.getAppPackageName()

    /** getAppVersionName */
    @JvmStatic
    fun G(): String = AppUtils.getAppVersionName()

    /** launchApp */
    @JvmStatic
    fun Z(packageName: String?) = AppUtils.launchApp(packageName)
}

// Obfuscated name of blankj utilcode's AppUtils as the older generation calls it: hands on to AppUtils.
package com.blankj.utilcode.util

object d_2 {
    /** getAppPackageName */
    @JvmStatic
    fun c(): String = AppUtils.getAppPackageName()

    /** getAppVersionName */
    @JvmStatic
    fun f(): String = AppUtils.getAppVersionName()

    /** launchApp */
    @JvmStatic
    fun h(packageName: String?) = AppUtils.launchApp(packageName)
}

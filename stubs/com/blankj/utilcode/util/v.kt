// Obfuscated name of blankj utilcode's PermissionUtils as the older generation calls it: hands on to
// PermissionUtils.
package com.blankj.utilcode.util

object v {
    /** isGranted */
    @JvmStatic
    fun e(vararg permissions: String): Boolean = PermissionUtils.isGranted(*permissions)

    /** launchAppDetailsSettings */
    @JvmStatic
    fun g() = PermissionUtils.launchAppDetailsSettings()
}

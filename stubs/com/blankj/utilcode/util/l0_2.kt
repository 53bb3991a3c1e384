// Obfuscated name of blankj utilcode's PathUtils as the app calls it: hands on to PathUtils.
package com.blankj.utilcode.util

object l0_2 {
    /** getExternalAppCachePath */
    @JvmStatic
    fun D(): String = PathUtils.getExternalAppCachePath()

    /** getInternalAppCachePath */
    @JvmStatic
    fun K(): String = PathUtils.getInternalAppCachePath()
}

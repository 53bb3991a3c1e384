// Obfuscated name of blankj utilcode's DeviceUtils as the older generation calls it: hands on to
// DeviceUtils.
package com.blankj.utilcode.util

object k {
    /** getModel */
    @JvmStatic
    fun i(): String = DeviceUtils.getModel()

    /** getSDKVersionName */
    @JvmStatic
    fun j(): String = DeviceUtils.getSDKVersionName()
}

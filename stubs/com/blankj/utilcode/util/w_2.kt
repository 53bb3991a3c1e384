// Obfuscated name of blankj utilcode's DeviceUtils as the app calls it: hands on to DeviceUtils.
package com.blankj.utilcode.util

object w_2 {
    /** getModel */
    @JvmStatic
    fun j(): String = DeviceUtils.getModel()
}

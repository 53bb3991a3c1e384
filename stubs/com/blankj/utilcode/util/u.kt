// Obfuscated name of blankj utilcode's NotificationUtils as the older generation calls it: hands on to
// NotificationUtils.
package com.blankj.utilcode.util

object u {
    /** areNotificationsEnabled */
    @JvmStatic
    fun a(): Boolean = NotificationUtils.areNotificationsEnabled()
}

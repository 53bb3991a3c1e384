// Obfuscated name of blankj utilcode's ProcessUtils as the app calls it: hands on to ProcessUtils.
package com.blankj.utilcode.util

object n0_2 {
    /** isMainProcess */
    @JvmStatic
    fun g(): Boolean = ProcessUtils.isMainProcess()

    /** getCurrentProcessName */
    @JvmStatic
    fun b(): String? = ProcessUtils.getCurrentProcessName()
}

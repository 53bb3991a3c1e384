// Obfuscated name of blankj utilcode's ActivityUtils as the app calls it: hands on to
// ActivityUtils.
package com.blankj.utilcode.util

import android.app.Activity

object a_2 {
    /** getTopActivity */
    @JvmStatic
    fun P(): Activity = ActivityUtils.getTopActivity()
}

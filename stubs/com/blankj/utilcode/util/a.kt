// Obfuscated name of blankj utilcode's ActivityUtils as the older generation calls it: hands on to
// ActivityUtils.
package com.blankj.utilcode.util

import android.app.Activity

object a {
    /** getTopActivity */
    @JvmStatic
    fun b(): Activity? = ActivityUtils.getTopActivity()
}

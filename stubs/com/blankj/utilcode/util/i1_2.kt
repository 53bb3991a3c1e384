// Obfuscated name of blankj utilcode's ViewUtils as the app calls it: hands on to ViewUtils.
package com.blankj.utilcode.util

import android.view.View

object i1_2 {
    /** layoutId2View */
    @JvmStatic
    fun c(layoutId: Int): View = ViewUtils.layoutId2View(layoutId)
}

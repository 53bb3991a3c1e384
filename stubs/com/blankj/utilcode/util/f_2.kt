// Obfuscated name of blankj utilcode's ClickUtils as the older generation calls it: hands on to
// ClickUtils.
package com.blankj.utilcode.util

import android.view.View

object f_2 {
    /** expandClickArea */
    @JvmStatic
    fun a(view: View, expandSize: Int) = ClickUtils.expandClickArea(view, expandSize)
}

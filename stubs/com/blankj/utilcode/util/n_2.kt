// Obfuscated name of blankj utilcode's ClickUtils as the app calls it: hands on to ClickUtils.
package com.blankj.utilcode.util

import android.view.View

object n_2 {
    /** expandClickArea */
    @JvmStatic
    fun z(view: View, expandSize: Int) = ClickUtils.expandClickArea(view, expandSize)
}

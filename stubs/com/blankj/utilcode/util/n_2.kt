// Obfuscated name of blankj utilcode's ClickUtils as the app calls it: hands on to ClickUtils.
package com.blankj.utilcode.util

import android.view.View

object n_2 {
    /** expandClickArea; a missing view is left alone */
    @JvmStatic
    fun z(view: View?, expandSize: Int) {
        if (view != null) ClickUtils.expandClickArea(view, expandSize)
    }
}

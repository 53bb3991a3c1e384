// Obfuscated name of blankj utilcode's ResourceUtils as the app calls it: hands on to
// ResourceUtils.
package com.blankj.utilcode.util

import android.graphics.drawable.Drawable

object p0_2 {
    /** readAssets2String */
    @JvmStatic
    fun p(assetsFilePath: String?): String = ResourceUtils.readAssets2String(assetsFilePath)

    /** getDrawable */
    @JvmStatic
    fun f(id: Int): Drawable = ResourceUtils.getDrawable(id)
}

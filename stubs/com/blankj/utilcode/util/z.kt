// Obfuscated name of blankj utilcode's ResourceUtils as the older generation calls it: hands on to
// ResourceUtils.
package com.blankj.utilcode.util

import android.graphics.drawable.Drawable

object z {
    /** getDrawable */
    @JvmStatic
    fun a(id: Int): Drawable = ResourceUtils.getDrawable(id)

    /** readAssets2String */
    @JvmStatic
    fun b(assetsFilePath: String?): String = ResourceUtils.readAssets2String(assetsFilePath)
}

// Obfuscated name of blankj utilcode's ImageUtils as the older generation calls it: hands on to
// ImageUtils.
package com.blankj.utilcode.util

import android.graphics.Bitmap
import java.io.File

object p {
    /** compressBySampleSize */
    @JvmStatic
    fun a(src: Bitmap?, sampleSize: Int, recycle: Boolean): Bitmap? = ImageUtils.compressBySampleSize(src, sampleSize, recycle)

    /** scale */
    @JvmStatic
    fun b(src: Bitmap?, scaleWidth: Float, scaleHeight: Float, recycle: Boolean): Bitmap? =
        ImageUtils.scale(src, scaleWidth, scaleHeight, recycle)

    /** getBitmap from a file */
    @JvmStatic
    fun c(file: File?): Bitmap? = ImageUtils.getBitmap(file)

    /** getBitmap from a path */
    @JvmStatic
    fun c(filePath: String?): Bitmap? = ImageUtils.getBitmap(filePath)
}

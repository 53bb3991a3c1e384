package com.fenvolia.train.app.widget.qrcode

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/** Reads a code from a picture with ZXing. */
object CodeUtils {

    /** the code in the bitmap under these hints; null when none is read */
    @JvmStatic
    fun parseQRCodeResult(bitmap: Bitmap?, hints: Map<DecodeHintType, Any>?): Result? {
        if (bitmap == null) return null
        return try {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            MultiFormatReader().apply { setHints(hints) }.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: Exception) {
            null
        }
    }
}

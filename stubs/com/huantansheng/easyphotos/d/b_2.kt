// EasyPhotos' ImageEngine under the obfuscated name (d.b) the older generation implements, with its
// obfuscated members: a = load a photo, b = a bitmap of the cache, c = a GIF as a still, d = a GIF.
package com.huantansheng.easyphotos.d

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.huantansheng.easyphotos.engine.ImageEngine

interface b_2 : ImageEngine {
    fun a(context: Context, photoPath: String, imageView: ImageView)
    fun b(context: Context, path: String, width: Int, height: Int): Bitmap
    fun c(context: Context, gifPath: String, imageView: ImageView)
    fun d(context: Context, gifPath: String, imageView: ImageView)

    override fun loadPhoto(context: Context, photoPath: String, imageView: ImageView) = a(context, photoPath, imageView)
    override fun getCacheBitmap(context: Context, path: String, width: Int, height: Int): Bitmap = b(context, path, width, height)
    override fun loadGifAsBitmap(context: Context, gifPath: String, imageView: ImageView) = c(context, gifPath, imageView)
    override fun loadGif(context: Context, gifPath: String, imageView: ImageView) = d(context, gifPath, imageView)
}

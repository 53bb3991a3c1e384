// Stand-in for EasyPhotos (com.huantansheng.easyphotos): how the picker loads images.
package com.huantansheng.easyphotos.engine

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Never called here; EasyPhotos's album loads thumbnails through it.
 */
interface ImageEngine {
    fun loadPhoto(context: Context, photoPath: String, imageView: ImageView)
    fun loadGifAsBitmap(context: Context, gifPath: String, imageView: ImageView)
    fun loadGif(context: Context, gifPath: String, imageView: ImageView)
    fun getCacheBitmap(context: Context, path: String, width: Int, height: Int): Bitmap
}

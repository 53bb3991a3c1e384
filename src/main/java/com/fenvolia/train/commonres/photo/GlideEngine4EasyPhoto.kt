/*
 * Adapts Glide to the EasyPhotos ImageEngine interface as a single shared object. Each callback
 * starts a Glide request tied to the given context, and most load straight into the target
 * ImageView. getCacheBitmap instead waits for a bitmap decoded at the requested width and height.
 */
package com.fenvolia.train.commonres.photo

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * Glide加载引擎
 */
object GlideEngine4EasyPhoto : ImageEngine {

    override fun getCacheBitmap(context: Context, path: String, width: Int, height: Int): Bitmap {
        // submit().get() blocks the calling thread until decoding finishes, so this must not be
        // called on the main thread.
        return Glide.with(context).asBitmap().load(path).submit(width, height).get()
    }

    override fun loadPhoto(context: Context, photoPath: String, imageView: ImageView) {
        Glide.with(context).load(photoPath).into(imageView)
    }

    override fun loadGif(context: Context, gifPath: String, imageView: ImageView) {
        Glide.with(context).asGif().load(gifPath).into(imageView)
    }

    override fun loadGifAsBitmap(context: Context, gifPath: String, imageView: ImageView) {
        // Loading a GIF asBitmap shows a single still frame instead of the animation.
        Glide.with(context).asBitmap().load(gifPath).into(imageView)
    }
}

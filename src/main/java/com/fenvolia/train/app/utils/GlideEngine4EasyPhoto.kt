/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the photo picker loads photos, cached
 * bitmaps and GIFs through Glide using one shared instance.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine
import java.util.concurrent.ExecutionException

class GlideEngine4EasyPhoto : ImageEngine{


    companion object{
        /**
         * The instance is created on first access, and SYNCHRONIZED lets only one thread build it.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            GlideEngine4EasyPhoto()
        }
    }

    override fun loadPhoto(context: Context, photoPath: String, imageView: ImageView) {
        Glide.with(context).load(photoPath).into(imageView)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    override fun getCacheBitmap(context: Context, path: String, width: Int, height: Int): Bitmap {
        // Blocks the calling thread until Glide decodes the image at width by height, and rethrows
        // load failures as ExecutionException.
        return Glide.with(context).asBitmap().load(path).submit(width, height).get()
    }

    override fun loadGifAsBitmap(context: Context, gifPath: String, imageView: ImageView) {
        // Loaded as a bitmap, so a GIF shows a still frame; loadGif plays the animation.
        Glide.with(context).asBitmap().load(gifPath).into(imageView)
    }

    override fun loadGif(context: Context, gifPath: String, imageView: ImageView) {
        Glide.with(context).asGif().load(gifPath).into(imageView)
    }
}

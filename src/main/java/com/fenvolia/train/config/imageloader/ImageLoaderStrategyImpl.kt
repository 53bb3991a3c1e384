/*
 * Turns an ImageLoadConfig into one Glide request and starts it into the config's ImageView, and
 * clear cancels the load for that view. A config with no view is ignored in both methods.
 */
package com.fenvolia.train.config.imageloader

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy

/** Loads an ImageLoadConfig with Glide. */
class ImageLoaderStrategyImpl : BaseImageLoaderStrategy<ImageLoadConfig> {

    override fun loadImage(ctx: Context?, config: ImageLoadConfig?) {
        val view = config?.imageView ?: return
        // Falls back to the view's context when ctx is null; it loads model rather than url so
        // non-String models work too.
        var request = Glide.with(ctx ?: view.context).load(config.model)
            .priority(config.priority)
            .skipMemoryCache(config.isSkipMemoryCache)
            .diskCacheStrategy(if (config.isCacheEnabled) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
        // A resource id of 0 means none, so no placeholder or error drawable is set.
        if (config.placeholder != 0) request = request.placeholder(config.placeholder)
        if (config.errorPic != 0) request = request.error(config.errorPic)
        // Every transformation goes into a single transform call, applied in order center crop,
        // circle, rounded corners, because each transform call replaces the ones set before.
        val transforms = mutableListOf<Transformation<Bitmap>>()
        if (config.isCenterCrop) transforms.add(CenterCrop())
        if (config.isCircle) transforms.add(CircleCrop())
        if (config.imageRadius > 0) {
            // Converts dp to pixels, e.g. 8 dp at density 3.0 gives 24 px.
            val px = (config.imageRadius * view.resources.displayMetrics.density).toInt()
            transforms.add(RoundedCorners(px))
        }
        if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
        if (config.isCrossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    override fun clear(ctx: Context?, config: ImageLoadConfig?) {
        val view = config?.imageView ?: return
        // Cancels any pending load for the view and frees its resources.
        Glide.with(ctx ?: view.context).clear(view)
    }
}

/*
 * Wraps Glide so one call can load an image with optional rounding, placeholder, error image,
 * scale and cache options. loadImage builds a request from the view's context, applies each option
 * only when its argument differs from its default, and loads the result into the view; the
 * ImageView extension forwards to it. loadImage4Bitmap and loadImage4Drawable set the same options
 * on a Bitmap or Drawable request and pass the image to a callback through a CustomTarget instead
 * of a view.
 */
package com.fenvolia.train.commonres.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenvolia.train.commonres.utils.GlideRoundTransform

/**
 * isCenterCrop, isFitCenter, isCircle and diskCacheStrategy default to centerCrop, fitCenter,
 * circleCrop and strategy, so callers may set either name; when both are passed, only the
 * is-prefixed or diskCacheStrategy value is read.
 */
fun loadImage(
    imageView: ImageView,
    photoPath: Any?,
    roundRadius: Int = 0,
    placeholder: Any? = null,
    errorRes: Int = 0,
    asGif:Boolean = false,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    circleCrop: Boolean = false,
    strategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
    isCenterCrop: Boolean = centerCrop,
    isFitCenter: Boolean = fitCenter,
    isCircle: Boolean = circleCrop,
    diskCacheStrategy: DiskCacheStrategy = strategy
) {
    val manager = Glide.with(imageView.context).apply {

        asGif.let {
            if (it) {
                asGif()
            }
        }
    }
    manager.load(photoPath).apply {
        roundRadius.let {
            // A radius of 0 means no rounding; any other value, negative included, is passed to
            // GlideRoundTransform.
            if (it != 0) transform(GlideRoundTransform(it))
        }
        // The placeholder is applied only when it is an Int resource id or a Drawable; null or any
        // other type leaves the request without one.
        placeholder.let { if (it is Int) placeholder(it) }
        placeholder.let { if (it is Drawable) placeholder(it) }
        // An errorRes of 0 sets no error image.
        errorRes.let {
            if (it != 0) error(errorRes)
        }
        // Several scale flags may be true together; each true one is applied, in the order
        // centerCrop, centerInside, fitCenter, circleCrop.
        isCenterCrop.let {
            if (it) centerCrop()
        }
        centerInside.let {
            if (it) centerInside()
        }
        isFitCenter.let {
            if (it) fitCenter()
        }
        isCircle.let {
            if (it) circleCrop()
        }
        diskCacheStrategy(diskCacheStrategy)
        // into starts the load for this view, so every option above must be set before it.
        into(imageView)
    }
}


/**
 * loadImage into this view.
 */
fun ImageView.loadImage(
    photoPath: Any?,
    roundRadius: Int = 0,
    placeholder: Any? = null,
    errorRes: Int = 0,
    asGif: Boolean = false,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    circleCrop: Boolean = false,
    strategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
) = loadImage(this, photoPath, roundRadius, placeholder, errorRes, asGif, centerCrop, centerInside, fitCenter, circleCrop, strategy)


/**
 * 加载图片 - Bitmap
 */
@SuppressLint("CheckResult")
fun loadImage4Bitmap(
    context: Context,
    photoPath: Any?,
    roundRadius: Int = 0,
    placeholderRes: Int = 0,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    circleCrop: Boolean = false,
    strategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
    result: (Bitmap) -> Unit
) {
    // Unlike loadImage, the cache strategy defaults to NONE, the placeholder must be a resource id
    // with 0 meaning none, and no error image can be set.
    Glide.with(context).asBitmap().load(photoPath).apply {
        roundRadius.let { if (it != 0) transform(GlideRoundTransform(it)) }
        placeholderRes.let { if (it != 0) placeholder(it) }
        centerCrop.let { if (it) centerCrop() }
        centerInside.let { if (it) centerInside() }
        fitCenter.let { if (it) fitCenter() }
        circleCrop.let { if (it) circleCrop() }
        diskCacheStrategy(strategy)
        // result is called only from onResourceReady, so a failed load never reaches the caller.
        into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Log.e("GlideExt", "loadImage4Bitmap -- onLoadCleared")
                result(resource)
            }

            override fun onLoadCleared(drawable: Drawable?) {
                Log.e("GlideExt", "loadImage4Bitmap -- onLoadCleared")
            }
        })
    }
}

@SuppressLint("CheckResult")
fun loadImage4Drawable(
    context: Context,
    photoPath: Any?,
    roundRadius: Int = 0,
    placeholderRes: Int = 0,
    centerCrop: Boolean = false,
    centerInside: Boolean = false,
    fitCenter: Boolean = false,
    circleCrop: Boolean = false,
    strategy: DiskCacheStrategy = DiskCacheStrategy.NONE,
    result: (Drawable) -> Unit
) {
    Glide.with(context).asDrawable().load(photoPath).apply {
        roundRadius.let { if (it != 0) transform(GlideRoundTransform(it)) }
        placeholderRes.let { if (it != 0) placeholder(it) }
        centerCrop.let { if (it) centerCrop() }
        centerInside.let { if (it) centerInside() }
        fitCenter.let { if (it) fitCenter() }
        circleCrop.let { if (it) circleCrop() }
        diskCacheStrategy(strategy)
        into(object : CustomTarget<Drawable>() {
            // Here result may also receive a non-null drawable from onLoadCleared, so it can be
            // invoked from either callback.
            override fun onLoadCleared(drawable: Drawable?) {
                Log.e("GlideExt", "loadImage4Drawable -- onLoadCleared")
                drawable?.let { result(drawable) }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                Log.e("GlideExt", "loadImage4Drawable -- onResourceReady")
                result(resource)
            }

        })
    }
}

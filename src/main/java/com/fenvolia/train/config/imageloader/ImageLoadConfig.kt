package com.fenvolia.train.config.imageloader

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.jess.arms.http.imageloader.ImageConfig

/**
 * One image load of the older generation's screens, for ImageLoaderStrategyImpl (Glide): what to load
 * (url: a link or any model Glide takes), into which view, with which placeholder, error picture,
 * priority, crop and cache settings. Built with builder(); the builder's synonyms set the same fields.
 */
class ImageLoadConfig private constructor(builder: Builder) : ImageConfig() {
    val model: Any? = builder.model
    val priority: Priority = builder.priority
    val isCenterCrop: Boolean = builder.centerCrop
    val isCircle: Boolean = builder.circle
    val isCrossFade: Boolean = builder.crossFade
    val isSkipMemoryCache: Boolean = builder.skipMemoryCache
    val isCacheEnabled: Boolean = builder.cacheEnabled
    /** corner radius in dp, 0 for square corners */
    val imageRadius: Int = builder.imageRadius

    init {
        url = builder.model as? String
        imageView = builder.imageView
        placeholder = builder.placeholder
        errorPic = builder.errorPic
    }

    class Builder {
        internal var model: Any? = null
        internal var imageView: ImageView? = null
        internal var placeholder = 0
        internal var errorPic = 0
        internal var priority = Priority.NORMAL
        internal var centerCrop = false
        internal var circle = false
        internal var crossFade = false
        internal var skipMemoryCache = false
        internal var cacheEnabled = true
        internal var imageRadius = 0

        fun url(url: Any?) = apply { model = url }

        fun imageView(view: ImageView?) = apply { imageView = view }
        fun into(view: ImageView?) = imageView(view)

        fun placeholder(resId: Int) = apply { placeholder = resId }
        /** false leaves the view empty while it loads */
        fun placeholder(show: Boolean) = apply { if (!show) placeholder = 0 }

        fun errorPic(resId: Int) = apply { errorPic = resId }
        fun error(resId: Int) = errorPic(resId)

        fun priority(priority: Priority) = apply { this.priority = priority }

        fun centerCrop(crop: Boolean) = apply { centerCrop = crop }
        fun isCenterCrop(crop: Boolean) = centerCrop(crop)

        fun circle(circle: Boolean) = apply { this.circle = circle }
        fun isCircle(circle: Boolean) = circle(circle)
        fun circleCrop(circle: Boolean) = circle(circle)

        fun imageRadius(radius: Int) = apply { imageRadius = radius }
        fun cornerRadius(radius: Int) = imageRadius(radius)
        fun radius(radius: Int) = imageRadius(radius)
        fun roundedCorners(radius: Int) = imageRadius(radius)

        fun crossFade(fade: Boolean) = apply { crossFade = fade }
        fun isCrossFade(fade: Boolean) = crossFade(fade)

        fun skipMemoryCache(skip: Boolean) = apply { skipMemoryCache = skip }
        fun cacheInMemory(cache: Boolean) = skipMemoryCache(!cache)

        fun cacheEnabled(enabled: Boolean) = apply { cacheEnabled = enabled }
        fun enableCache(enabled: Boolean) = cacheEnabled(enabled)
        fun diskCache(enabled: Boolean) = cacheEnabled(enabled)

        fun build() = ImageLoadConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        /** builder() as some callers write it, naming the view type they load into */
        @JvmName("builderFor")
        fun <T : View> builder() = Builder()

        fun <T : View> create() = Builder()
    }
}

/** The same config under the name some screens import. */
typealias ImageConfigs = ImageLoadConfig

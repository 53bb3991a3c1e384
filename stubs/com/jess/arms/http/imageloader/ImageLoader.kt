// Stand-in for MVPArms' ImageLoader (me.jessyan:arms): hands each load to the strategy the app set.
package com.jess.arms.http.imageloader

import android.content.Context

class ImageLoader(private var strategy: BaseImageLoaderStrategy<*>?) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ImageConfig> loadImage(context: Context?, config: T) {
        val loader = strategy as? BaseImageLoaderStrategy<T>
            ?: throw IllegalStateException("set an image loader strategy in the ConfigModule")
        loader.loadImage(context, config)
    }

    /**
     * With no strategy set, clear silently does nothing here; MVPArms throws NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ImageConfig> clear(context: Context?, config: T) {
        (strategy as? BaseImageLoaderStrategy<T>)?.clear(context, config)
    }

    fun setLoadImgStrategy(strategy: BaseImageLoaderStrategy<*>) {
        this.strategy = strategy
    }

    fun getLoadImgStrategy(): BaseImageLoaderStrategy<*>? = strategy
}

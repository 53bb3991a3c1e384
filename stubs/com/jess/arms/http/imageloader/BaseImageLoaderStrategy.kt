// Stand-in for MVPArms' BaseImageLoaderStrategy (me.jessyan:arms): the library that loads images.
package com.jess.arms.http.imageloader

import android.content.Context

interface BaseImageLoaderStrategy<T : ImageConfig> {
    fun loadImage(ctx: Context?, config: T?)

    fun clear(ctx: Context?, config: T?)
}

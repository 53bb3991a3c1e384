/*
 * Rounds the corners of center-cropped images for Glide, turning the dp radius into pixels once
 * per instance from the system display density. Equality, hash and disk cache key are all built
 * from the class id and the dp radius, so Glide treats two instances with the same radius as one
 * transformation when caching.
 */
package com.fenvolia.train.commonres.utils

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide 圆角: crops the image to the view's size (center crop) and rounds its corners by [radius] dp.
 */
class GlideRoundTransform(private val radius: Int = 4) : BitmapTransformation() {

    /**
     * Adding 0.5 rounds to the nearest pixel: 4 dp at density 2.75 gives 11.5, which becomes 11.
     */
    private val radiusPx: Int = (Resources.getSystem().displayMetrics.density * radius + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx)
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.fenvolia.train.commonres.utils.GlideRoundTransform"
    }
}

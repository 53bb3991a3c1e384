/*
 * Tints a drawable resource with a color resource and sets it on an ImageView; a null view or a
 * missing drawable does nothing.
 */
package com.fenvolia.train.commonres.ext

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 为 ImageView 设置着色后的图片
 */
fun ImageView?.tint(
    @DrawableRes drawableRes: Int,
    @ColorRes colorRes: Int,
    tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
) {
    this?.let { view ->
        ContextCompat.getDrawable(view.context, drawableRes)?.let {
            // mutate gives the wrapped drawable its own state, so this tint does not change other
            // users of the same resource.
            DrawableCompat.wrap(it).mutate().apply {
                DrawableCompat.setTintMode(this, tintMode)
                DrawableCompat.setTint(this, ContextCompat.getColor(view.context, colorRes))
                view.setImageDrawable(this)
            }
        }
    }
}

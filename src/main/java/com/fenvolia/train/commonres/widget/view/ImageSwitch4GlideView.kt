package com.fenvolia.train.commonres.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageSwitcher
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * ImageSwitcher whose images are loaded by URL with Glide: setImageUrl loads into the next view
 * and switches to it, so the in/out animations run between the two images.
 */
class ImageSwitch4GlideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ImageSwitcher(context, attrs) {

    fun setImageUrl(url: String) {
        val next = nextView as? ImageView ?: return
        Glide.with(this).load(url).into(next)
        showNext()
    }
}

/*
 * A ViewSwitcher that loads an image through the app component's image loader into whichever child
 * is not showing, then flips to it. The children must be ImageViews. Each setter follows the same
 * steps: make the hidden child fill the frame, queue a high-priority, center-cropped load into it,
 * then call showNext.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.bumptech.glide.Priority
import com.fenvolia.train.config.imageloader.ImageLoadConfig
import com.jess.arms.utils.ArmsUtils

class GlideViewSwitcher : ViewSwitcher {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Accessibility services are told this is an ImageSwitcher.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return ImageSwitcher::class.java.name
    }

    fun setImageUrl(url: String) {
        // nextView is the child that is currently hidden, so the new image never replaces the one
        // on screen while it loads.
        val imageView = nextView as ImageView
        imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageLoadConfig.builder<ImageView>().apply {
            url(url)
            priority(Priority.HIGH)
            isCenterCrop(true)
            placeholder(0)
            imageView(imageView)
        }.build())
        showNext()
    }

    /**
     * This is the same as setImageUrl, but it passes any loader model to url() instead of only a
     * String.
     */
    fun setImageUrl4Any(url: Any) {
        val imageView = nextView as ImageView
        imageView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageLoadConfig.builder<ImageView>().apply {
            url(url)
            priority(Priority.HIGH)
            isCenterCrop(true)
            placeholder(0)
            imageView(imageView)
        }.build())
        // showNext runs right after the load is queued, so the incoming child may show its
        // placeholder until the image arrives.
        showNext()
    }
}

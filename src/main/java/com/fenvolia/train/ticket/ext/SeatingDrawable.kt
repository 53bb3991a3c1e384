package com.fenvolia.train.ticket.ext

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable

/**
 * The looping "seating" animation the order detail shows while a seat, a change or a refund is in
 * progress (assets seating.json, images under seat/); without the asset the drawable stays empty.
 */
fun Context.createSeatingDrawable(): LottieDrawable {
    val composition = LottieCompositionFactory.fromAssetSync(this, "seating.json").value
    return LottieDrawable().apply {
        setImagesAssetsFolder("seat/")
        repeatCount = LottieDrawable.INFINITE
        composition?.let { setComposition(it) }
    }
}

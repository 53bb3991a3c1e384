// Obfuscated name of Lottie's LottieCompositionFactory as the app calls it (g = fromAssetSync);
// its result's b() is the parsed animation, null when the asset could not be read.
package com.airbnb.lottie

import android.content.Context

object g_2 {

    class Result internal constructor(private val result: LottieResult<LottieComposition>) {
        /** getValue */
        fun b(): LottieComposition? = result.value
    }

    /** fromAssetSync */
    @JvmStatic
    fun g(context: Context, fileName: String): Result =
        Result(LottieCompositionFactory.fromAssetSync(context, fileName))
}

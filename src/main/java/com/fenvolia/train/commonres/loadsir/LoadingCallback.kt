/*
 * Supplies LoadSir's loading state. It inflates the loading layout and reports every reload tap as
 * handled by returning true. On detach it stops and clears any Lottie animation that was assigned
 * to drawable.
 */
package com.fenvolia.train.commonres.loadsir

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.fenvolia.train.commonres.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    var drawable: LottieDrawable? = null

    override fun onDetach() {
        super.onDetach()
        drawable?.cancelAnimation()
        drawable?.clearComposition()
    }
    override fun onCreateView(): Int = R.layout.layout_loading

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
    }
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }

}

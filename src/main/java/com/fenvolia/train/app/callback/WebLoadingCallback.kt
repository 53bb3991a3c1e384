/*
 * LoadSir loading state for web content that uses its own layout.
 */
package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class WebLoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_web_loading
    }

    /**
     * Only delegates to the base class.
     */
    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
    }

    /**
     * True swallows taps, so this state never passes them to the page's reload listener.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}

/*
 * LoadSir loading state that only supplies its layout and overrides nothing else.
 */
package com.fenvolia.train.app.callback

import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }
}

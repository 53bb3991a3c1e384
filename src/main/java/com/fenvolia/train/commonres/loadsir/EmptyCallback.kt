package com.fenvolia.train.commonres.loadsir

import android.content.Context
import android.view.View
import com.fenvolia.train.commonres.R
import com.kingja.loadsir.callback.Callback

/**
 * Empty page (ll_empty with empty_image and empty_message), filled in by showEmptyUi. A tap does
 * not reload.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty

    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}

package com.fenvolia.train.app.callback

import android.content.Context
import android.view.View
import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

/**
 * The empty state of a page: its image and message. A tap reloads nothing.
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_empty

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}

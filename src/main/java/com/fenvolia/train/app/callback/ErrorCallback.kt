package com.fenvolia.train.app.callback

import com.fenvolia.traintravel.R
import com.kingja.loadsir.callback.Callback

/**
 * The failed state of a page: its image, message and retry button; a tap reloads the page.
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}

package com.fenvolia.train.commonres.loadsir

import com.fenvolia.train.commonres.R
import com.kingja.loadsir.callback.Callback

/**
 * Error page (error_image, error_text and the tv_retry button), filled in by showErrorUi. A tap
 * reloads through the registered listener.
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_error
}

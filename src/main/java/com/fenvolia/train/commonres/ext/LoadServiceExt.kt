/*
 * Switches a view registered with LoadSir between its loading, empty and error pages.
 * Plain-function forms serve callers that pass the LoadService as an argument. showEmpty and
 * showError first rewrite parts of their page through setCallBack, but only when a message, image
 * or colour is given, and then show that page.
 */
package com.fenvolia.train.commonres.ext

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.loadsir.EmptyCallback
import com.fenvolia.train.commonres.loadsir.ErrorCallback
import com.fenvolia.train.commonres.loadsir.LoadingCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * Puts the loading/empty/error pages over this view; reload runs when the error page's retry is
 * pressed.
 */
@Suppress("UNCHECKED_CAST")
fun View.loadServiceInit(reload: () -> Unit): LoadService<Any> =
    LoadSir.getDefault().register(this) { reload() } as LoadService<Any>

/** the loading page */
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

/**
 * The JvmName is needed because the extension above already compiles to a static
 * showLoading(LoadService), and this function would clash with it.
 */
@JvmName("showLoadingOf")
fun showLoading(loadService: LoadService<*>) = loadService.showLoading()

/** the empty page, with a message, image and background when given */
fun LoadService<*>.showEmpty(message: String? = null, imageRes: Int = 0, backgroundColor: Int? = null) {
    // Only a given part is written. For example, showEmpty(backgroundColor = c) changes only
    // ll_empty's background and leaves the message and image as they are.
    if (message != null || imageRes != 0 || backgroundColor != null) {
        // Each findViewById is null-safe, so a layout without one of these ids just skips that
        // part.
        setCallBack(EmptyCallback::class.java) { _: Context?, view: View ->
            if (message != null) view.findViewById<TextView>(R.id.empty_message)?.text = message
            if (imageRes != 0) view.findViewById<ImageView>(R.id.empty_image)?.setImageResource(imageRes)
            if (backgroundColor != null) view.findViewById<LinearLayout>(R.id.ll_empty)?.setBackgroundColor(backgroundColor)
        }
    }
    showCallback(EmptyCallback::class.java)
}

/**
 * Renamed for the same clash as showLoadingOf: both showEmpty forms compile to the same static
 * signature.
 */
@JvmName("showEmptyOf")
fun showEmpty(loadService: LoadService<*>, message: String? = null, imageRes: Int = 0, backgroundColor: Int? = null) =
    loadService.showEmpty(message, imageRes, backgroundColor)

/** the error page, with a message when given */
fun LoadService<*>.showError(message: String? = null) {
    // With a null message the error page keeps the text it already has.
    if (message != null) {
        setCallBack(ErrorCallback::class.java) { _: Context?, view: View ->
            view.findViewById<TextView>(R.id.error_text)?.text = message
        }
    }
    showCallback(ErrorCallback::class.java)
}

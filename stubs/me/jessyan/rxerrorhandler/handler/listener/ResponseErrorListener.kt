// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan.rxerrorhandler): what the app does with
// an error that reached a subscriber.
package me.jessyan.rxerrorhandler.handler.listener

import android.content.Context

fun interface ResponseErrorListener {
    fun handleResponseError(context: Context?, t: Throwable?)

    companion object {
        @JvmField
        val EMPTY = ResponseErrorListener { _, _ -> }
    }
}

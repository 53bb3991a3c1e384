// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler.core.RxErrorHandler): hands every error that
// reaches an ErrorHandleSubscriber to the app's ResponseErrorListener, with the context it was built with.
package me.jessyan.rxerrorhandler.core

import android.content.Context
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

class RxErrorHandler private constructor(
    private val context: Context?,
    private val listener: ResponseErrorListener
) {
    fun handleError(t: Throwable) {
        listener.handleResponseError(context, t)
    }

    class Builder {
        private var context: Context? = null
        private var listener: ResponseErrorListener = ResponseErrorListener.EMPTY

        fun with(context: Context?): Builder = apply { this.context = context }

        fun responseErrorListener(listener: ResponseErrorListener): Builder = apply { this.listener = listener }

        fun build(): RxErrorHandler = RxErrorHandler(context, listener)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

// Stand-in for RxErrorHandler's ErrorHandleSubscriber (me.jessyan.rxerrorhandler.handler): an Observer
// whose errors go to the RxErrorHandler it was given.
package me.jessyan.rxerrorhandler.handler

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.jessyan.rxerrorhandler.core.RxErrorHandler

// The handler is a Java parameter in the library: a caller may hand a nullable one, which fails only on an error.
abstract class ErrorHandleSubscriber<T>(private val rxErrorHandler: RxErrorHandler?) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onError(t: Throwable) {
        rxErrorHandler!!.handleError(t)
    }
}

// Stand-in for RxErrorHandler's RetryWithDelay (me.jessyan.rxerrorhandler.handler): for retryWhen,
// resubscribes up to maxRetries times, retryDelaySecond seconds apart, then lets the error through.
package me.jessyan.rxerrorhandler.handler

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(private val maxRetries: Int, private val retryDelaySecond: Int) :
    Function<Observable<out Throwable>, ObservableSource<*>> {
    private var retryCount = 0

    override fun apply(attempts: Observable<out Throwable>): ObservableSource<*> =
        attempts.flatMap { error ->
            if (++retryCount <= maxRetries) Observable.timer(retryDelaySecond.toLong(), TimeUnit.SECONDS)
            else Observable.error<Any>(error)
        }
}

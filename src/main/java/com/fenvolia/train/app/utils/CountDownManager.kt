/*
 * Holds one process-wide timer manager that, once registered as a lifecycle observer, disposes its
 * held observer when the owner reaches ON_DESTROY. Cancelling checks for null and for
 * already-disposed first, so repeated destroy calls do nothing extra.
 */
package com.fenvolia.train.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.observers.DisposableObserver

/**
 * 定时器类
 */
class CountDownManager private constructor() : LifecycleObserver {
    private var disposable: DisposableObserver<*>? = null
    private fun cancelCountDown() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        cancelCountDown()
    }

    companion object {
        val instance = InstanceHolder.instance
    }

    /**
     * The holder object creates the single instance when it is first initialized.
     */
    private object InstanceHolder {
        val instance: CountDownManager = CountDownManager()
    }
}

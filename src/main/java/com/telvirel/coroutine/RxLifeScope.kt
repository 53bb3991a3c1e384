/*
 * Runs coroutines on the main thread under one supervisor job, wrapping each with optional start,
 * error and finally callbacks, and cancels all of them on close. The lifecycle constructor calls
 * close when the chosen event arrives, then stops observing.
 */
package com.telvirel.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RxLifeScope : Closeable {

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    constructor()

    constructor(
        lifecycle: Lifecycle,
        lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
    ) : this() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Only the exact event given, ON_DESTROY by default, triggers close.
                if (lifeEvent == event) {
                    close()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }


    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?,
        onStart: (() -> Unit)?,
        onFinally: (() -> Unit)?
    ): Job {
        return scope.launch {
            try {
                // coroutineScope waits for children started inside block, so their failures reach
                // the catch below.
                coroutineScope {
                    onStart?.invoke()
                    block.invoke(this)
                }
            } catch (e: Throwable) {
                // After close, isActive is false, so the cancellation is printed instead of
                // reaching onError.
                if (onError != null && isActive) {
                    try {
                        onError.invoke(e)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                } else {
                    e.printStackTrace()
                }
            } finally {
                // Runs on success, failure and cancellation alike.
                onFinally?.invoke()
            }
        }
    }

    override fun close() {
        // The cancelled scope is never reset.
        scope.cancel()
    }
}

// Stand-in for JetpackMvvm's KtxHandler (the library is not served): a Handler bound to a lifecycle
// owner that drops its pending messages when the owner is destroyed.
package me.hgj.jetpackmvvm.ext.lifecycle

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class KtxHandler(
    lifecycleOwner: LifecycleOwner,
    looper: Looper,
    callback: (Message) -> Boolean
) : Handler(looper, Callback { callback(it) }), DefaultLifecycleObserver {

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        removeCallbacksAndMessages(null)
        owner.lifecycle.removeObserver(this)
    }
}

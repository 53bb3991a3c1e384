package com.fenvolia.train.app.utils.pay

import android.app.Activity
import android.content.Context
import com.fenvolia.train.pay.app.utils.AlipayManager

/**
 * Pays an order with the payment app's order string (body) through the program's AlipayManager; the
 * outcome goes to the Callback2 on the main thread (each step does nothing unless overridden).
 */
class PayLauncher(private val context: Context, private val body: String, private val callback: Callback2) {

    interface Callback2 {
        fun onSuccess() {}
        fun onError(state: Int) {}
        fun onCancel() {}
        fun onProcessing() {}
        fun onComplete() {}
    }

    fun launch() {
        val activity = context as? Activity ?: return
        AlipayManager(activity, body, object : AlipayManager.PayCallback {
            override fun onProcessing() = done { callback.onProcessing() }
            override fun onCancel() = done { callback.onCancel() }
            override fun onError(errorCode: Int) = done { callback.onError(errorCode) }
            override fun onSuccess() = done { callback.onSuccess() }
        }).startPayOnThread()
    }

    private fun done(step: () -> Unit) {
        (context as Activity).runOnUiThread {
            step()
            callback.onComplete()
        }
    }
}

package com.fenvolia.train.pay.widget.dialog

import android.app.Activity
import android.app.ProgressDialog
import com.fenvolia.train.pay.app.utils.AlipayManager

/**
 * Pays an Alipay order string: while the cashier runs a waiting dialog is shown, and the outcome
 * is handed to the listener on the main thread (processing counts as complete).
 */
class PayDialog(
    private val activity: Activity,
    private val orderInfo: String?,
    private val listener: PayDialogListener?
) {

    interface PayDialogListener {
        fun onPayComplete()
        fun onCancel()
        fun onError(code: Int)
        fun onSuccess()
    }

    fun show() {
        @Suppress("DEPRECATION")
        val waiting = ProgressDialog(activity).apply { setCancelable(false) }
        waiting.show()
        fun finish(action: () -> Unit) = activity.runOnUiThread {
            waiting.dismiss()
            action()
        }
        AlipayManager(activity, orderInfo, object : AlipayManager.PayCallback {
            override fun onProcessing() = finish { listener?.onPayComplete() }
            override fun onCancel() = finish { listener?.onCancel() }
            override fun onError(errorCode: Int) = finish { listener?.onError(errorCode) }
            override fun onSuccess() = finish { listener?.onSuccess() }
        }).startPayOnThread()
    }
}

/*
 * Centered two-button prompt in which each button first runs its optional callback, either of
 * which may be null, and then dismisses the dialog. Callbacks are fixed at construction, so the
 * caller must pass them there.
 */
package com.fenvolia.train.app.widget.dialog.grabvotes

import android.content.Context
import android.widget.TextView

import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class PassengerInfoDialog(context: Context, private var onCancelClick: (() -> Unit)? = null, private var onConfirmClick: (() -> Unit)? = null) :
    CenterPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            onConfirmClick?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_center_passenger_info
}

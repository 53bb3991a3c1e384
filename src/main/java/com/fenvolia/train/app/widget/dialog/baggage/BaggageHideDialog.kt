/*
 * Centered popup with two buttons: the still button runs the optional callback and then closes it,
 * while cancel only closes it.
 */
package com.fenvolia.train.app.widget.dialog.baggage

import android.content.Context
import android.widget.Button
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class BaggageHideDialog(
    context: Context,
    private val stillListener: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_baggage_hide

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_baggage_hide_still).setOnClickListener {
            // Runs before dismiss; with no callback the button just closes the popup.
            stillListener?.invoke()
            dismiss()
        }
        findViewById<Button>(R.id.btn_baggage_hide_cancel).setOnClickListener {
            dismiss()
        }
    }
}

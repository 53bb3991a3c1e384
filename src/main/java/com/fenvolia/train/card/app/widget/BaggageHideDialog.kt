/*
 * A centered popup with two buttons. The "still" button runs the optional callback and then closes
 * the popup, and the cancel button only closes it.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

/**
 * 行李寄存 提示弹窗
 */
class BaggageHideDialog(context: Context,
                        private val stillListener: (() -> Unit)? = null,
) : BaseCenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.btn_baggage_hide_still).onClick {
            // The callback runs before dismiss is called. When no listener was given, the button
            // simply closes the popup.
            stillListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.btn_baggage_hide_cancel).onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.card_dialog_baggage_hide
}

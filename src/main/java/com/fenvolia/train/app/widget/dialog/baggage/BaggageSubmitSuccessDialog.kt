/*
 * Centered popup that shows the given title and message and closes when its single button is
 * tapped, first running the optional callback.
 */
package com.fenvolia.train.app.widget.dialog.baggage

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.fenvolia.train.app.widget.ext.text
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView

class BaggageSubmitSuccessDialog(
    context: Context,
    private val title: String,
    private val msg: String,
    private val knowListener: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_baggage_submit_success

    override fun onCreate() {
        super.onCreate()
        // Title and message are fixed at construction and written into the views once, when the
        // popup is created.
        findViewById<TextView>(R.id.tv_baggage_ss_title).text(title)
        findViewById<TextView>(R.id.tv_baggage_ss_msg).text(msg)
        findViewById<Button>(R.id.btn_baggage_ss_know).setOnClickListener {
            knowListener?.invoke()
            dismiss()
        }
    }
}

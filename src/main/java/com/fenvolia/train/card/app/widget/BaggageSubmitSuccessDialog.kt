/*
 * Shows a centered popup whose title and message are fixed at construction and written into the
 * layout in onCreate. Its single button runs the optional callback and then dismisses the popup.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

/**
 * 行李寄存 提交成功弹窗
 */
class BaggageSubmitSuccessDialog(context: Context,
                                 private val title: String,
                                 private val msg: String,
                        private val knowListener: (() -> Unit)? = null,
) : BaseCenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // Title and message are private vals set only here, so showing different text needs a new
        // popup instance.
        findViewById<TextView>(R.id.tv_baggage_ss_title).text(title)
        findViewById<TextView>(R.id.tv_baggage_ss_msg).text(msg)
        findViewById<Button>(R.id.btn_baggage_ss_know).onClick {
            knowListener?.invoke()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.card_dialog_baggage_submit_success
}

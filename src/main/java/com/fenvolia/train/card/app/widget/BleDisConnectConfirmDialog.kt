/*
 * A confirmation popup whose title and two button labels are optional constructor strings. The
 * left button only dismisses, while the right one runs the optional confirm callback first and
 * then dismisses. All text is applied in onCreate before the click handlers are attached.
 */
package com.fenvolia.train.card.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.card.R
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView

/**
 * 断开连接确认弹窗
 */
class BleDisConnectConfirmDialog(context: Context,
                                 private val title: String? = null,
                                 private val leftStr: String? = null,
                                 private val rightStr: String? = null,
                        private val onConfirmListener: (() -> Unit)? = null,
) : BaseCenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // These three values default to null and are passed to the text extension unchanged, so
        // what a null shows depends on that helper.
        findViewById<TextView>(R.id.tv_bdc_title).text(title)
        findViewById<TextView>(R.id.tv_bdc_cancel).text(leftStr)
        findViewById<TextView>(R.id.tv_bdc_confirm).text(rightStr)
        findViewById<TextView>(R.id.tv_bdc_cancel).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_bdc_confirm).apply {
            onClick {
                onConfirmListener?.invoke()
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.card_dialog_ble_disconnect_confirm
}

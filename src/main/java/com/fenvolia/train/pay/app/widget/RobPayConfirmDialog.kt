/*
 * Shows a confirmation popup with two buttons. Cancel runs the entry's optional single-click
 * listener and then calls smartDismiss, while confirm only dismisses without any callback.
 */
package com.fenvolia.train.pay.app.widget

import android.content.Context
import android.widget.TextView
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseCenterPopupView
import com.fenvolia.train.pay.R

class RobPayConfirmDialog(context: Context, private val entry: BasePopViewEntry) :
    BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pay_dialog_rob_confirm
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_rpc_cancel).onClick {
            // When no listener is set, cancel just closes the popup.
            entry.singleClickListener?.invoke()
            smartDismiss()
        }

        findViewById<TextView>(R.id.tv_rpc_confirm).onClick { dismiss() }
    }
}

package com.fenvolia.train.good.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.good.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet explaining how to ask for an invoice. The entry's title and message replace the
 * layout's text when set; only the close icon dismisses it.
 */
class RequestInvoiceInfoDialog(context: Context, private val entry: BasePopViewEntry) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.good_dialog_request_invoice_info

    override fun onCreate() {
        super.onCreate()
        entry.titleText?.let { findViewById<TextView>(R.id.tv_dialog_request_invoice_title).text = it }
        entry.messageText?.let { findViewById<TextView>(R.id.tv_dialog_request_invoice_message).text = it }
        findViewById<View>(R.id.iv_dialog_request_invoice_cancel).setOnClickListener { dismiss() }
    }
}

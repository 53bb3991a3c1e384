/*
 * Shows a bottom-sheet popup built only from its layout, with no data or callbacks. The one
 * behaviour wired here is the close icon, which dismisses the popup.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.widget.ImageView
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

class RequestInvoiceInfoDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_request_invoice_info
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_dialog_request_invoice_cancel).setOnClickListener {
            dismiss()
        }
    }
}

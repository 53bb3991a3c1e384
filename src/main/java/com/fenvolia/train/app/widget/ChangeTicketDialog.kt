/*
 * A centered popup that shows a train line and a seat line, with two buttons whose labels come
 * from the constructor. Cancel only dismisses the popup; confirm runs onSureClickListener, if one
 * is set, and then dismisses.
 */
package com.fenvolia.train.app.widget

import android.content.Context
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_center_change_ticket.view.*

class ChangeTicketDialog(context: Context, private var trainInfo: String, private var seatInfo: String, private var cancel: String = "", private var confirm: String = "") : CenterPopupView(context) {
    // Set this before the user taps confirm; when it is null, confirm just closes the popup.
    var onSureClickListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_center_change_ticket

    override fun onCreate() {
        super.onCreate()
        tv_trainNo?.text = trainInfo
        tv_seat?.text = seatInfo
        // The labels are always assigned, so an omitted cancel or confirm argument leaves that
        // button blank.
        tv_cancel?.text = cancel
        tv_confirm?.text = confirm
        tv_cancel?.setOnClickListener {
            dismiss()
        }
        tv_confirm?.setOnClickListener {
            onSureClickListener?.invoke()
            dismiss()
        }
    }
}
